/*
 * Tests the evaluation of a received order's goods. evaluteList adds an apple item to backend
 * order 2, so its list holds two goods, and opens it from tab 4 of the orders screen. The first
 * test evaluates the mango with text, two photos, a middle grade and three star ratings, and
 * checks the stored evaluation and the order status. It then finds the evaluation under the goods
 * page's middle-grade filter. The second test checks the refusal of empty text and that evaluating
 * the last goods left completes the order.
 */
package com.evvaren.frulttree.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RatingBar;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.activity.home.GoodsActivity;
import com.evvaren.frulttree.ui.activity.my.EvaluteListActivity;
import com.evvaren.frulttree.ui.activity.order.EvaluteAcivity;
import com.evvaren.frulttree.ui.activity.order.OrderActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Model.Evaluation;
import standin.backend.Model.OrderItem;

/** Evaluate: the received order's goods (EvaluteListActivity) -> EvaluteAcivity -> the goods page's evaluations. */
public class EvaluteTest extends OrderBase {

    /** "去评价" on the received order, which here holds two goods (mango 103, apple 101). */
    private EvaluteListActivity evaluteList() {
        // The item goes into the backend before the orders screen loads, so the list built from
        // order 2 includes it.
        OrderItem apple = new OrderItem();
        apple.goodsId = 101;
        apple.sizeId = 1011;
        apple.num = 1;
        apple.price = 39.9;
        backend.order("2").items.add(apple);
        OrderActivity orders = orders();
        // Tab 4 shows only order 2, the received one.
        tab(orders, 4, 2);
        press(row(orders, R.id.lv_order, 0).findViewById(R.id.tv_order_evalute));
        EvaluteListActivity list = startNext(EvaluteListActivity.class);
        assertEquals(2, rows(list, R.id.lv_evalute_list));
        return list;
    }

    @Test
    public void evaluatesOneGoodsWithPhotoGradeAndStarsThenTheGoodsPageShowsIt() throws Exception {
        EvaluteListActivity list = evaluteList();
        // Row 0 is the mango (103), the order's original item.
        press(row(list, R.id.lv_evalute_list, 0).findViewById(R.id.tv_goods_evalute));
        EvaluteAcivity evalute = startNext(EvaluteAcivity.class);
        assertEquals("海南芒果", text(evalute, R.id.tv_goods_title));
        type(evalute, R.id.et_evalute, "还行，有点酸");
        byte[] photo = addPhoto(evalute, R.id.gv_evalute_image);
        addPhoto(evalute, R.id.gv_evalute_image);
        ((RadioButton) evalute.findViewById(R.id.rb_goods_middle)).setChecked(true);
        ((RatingBar) evalute.findViewById(R.id.rt_goods_quality)).setRating(5);
        ((RatingBar) evalute.findViewById(R.id.rt_goods_des)).setRating(4);
        ((RatingBar) evalute.findViewById(R.id.rt_service)).setRating(5);
        click(evalute, R.id.tv_commit_evalute);
        waitFor(evalute::isFinishing);
        assertEquals("评价成功", lastToast());

        List<Evaluation> evaluations = backend.evaluations(103);
        assertEquals(1, evaluations.size());
        Evaluation e = evaluations.get(0);
        assertEquals("还行，有点酸", e.content);
        // The quality, description and service bars map to goodsStarNum, goodsDescNum and
        // goodsServerNum.
        assertEquals(5, e.goodsStarNum);
        assertEquals(4, e.goodsDescNum);
        assertEquals(5, e.goodsServerNum);
        String[] keys = e.img.split(",");
        assertEquals(2, keys.length);
        // The second photo's upload is compared by length only.
        assertEquals(photo.length, backend.upload("image/" + keys[1]).length);
        // Evaluating one of the two goods moves the order to 4, not to 5.
        assertEquals(4, backend.order("2").status);

        GoodsActivity goods = start(GoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("", 103));
        // The goods page adds its fragments asynchronously; fragment 1 holds the evaluations.
        waitFor(() -> !goods.getSupportFragmentManager().getFragments().isEmpty());
        ((TabLayout) goods.findViewById(R.id.tab_goods)).getTabAt(1).select();
        idle();
        View page = goods.getSupportFragmentManager().getFragments().get(1).getView();
        ((RadioButton) page.findViewById(R.id.rb_middle)).setChecked(true);
        // The middle-grade filter shows the one evaluation just made.
        waitFor(() -> rows(page, R.id.lv_evalute) == 1);
        assertEquals("还行，有点酸", text(row((RecyclerView) page.findViewById(R.id.lv_evalute), 0), R.id.tv_evalute_content));
        ((RadioButton) page.findViewById(R.id.rb_goods)).setChecked(true);
        // Under rb_goods the list is empty, since this evaluation was graded middle.
        waitFor(() -> rows(page, R.id.lv_evalute) == 0);
    }

    @Test
    public void needsTextAndTheLastGoodsCompletesTheOrder() {
        EvaluteListActivity list = evaluteList();
        press(row(list, R.id.lv_evalute_list, 1).findViewById(R.id.tv_goods_evalute));
        EvaluteAcivity evalute = startNext(EvaluteAcivity.class);
        click(evalute, R.id.tv_commit_evalute);
        assertEquals("请填写评价内容", lastToast());
        assertFalse(evalute.isFinishing());

        // With the mango marked as evaluated in the backend, the apple is the last one left, so
        // this submission completes the order.
        backend.order("2").items.get(0).evaluated = 1;
        type(evalute, R.id.et_evalute, "很好");
        click(evalute, R.id.tv_commit_evalute);
        waitFor(evalute::isFinishing);
        // Goods 101 now has 3 evaluations: this new one and two already present.
        assertEquals(3, backend.evaluations(101).size());
        // Status 5 follows once every goods in the order is evaluated.
        assertEquals(5, backend.order("2").status);
    }
}
