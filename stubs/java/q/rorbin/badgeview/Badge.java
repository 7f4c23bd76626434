// Stand-in for BadgeView's Badge: the chainable settings of a badge bound to a view.
package q.rorbin.badgeview;

public interface Badge {
    Badge setBadgeText(String text);

    Badge setBadgeTextSize(float size, boolean isSpValue);
}
