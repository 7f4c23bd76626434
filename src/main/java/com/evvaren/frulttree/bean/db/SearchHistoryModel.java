/*
 * LiteOrm entity for a search_history row holding an id and a keyword, both marked NotNull; only
 * the keyword can be read back.
 */
package com.evvaren.frulttree.bean.db;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.Table;

@Table("search_history")
public class SearchHistoryModel {
    @NotNull
    private int _id;
    @NotNull
    private String keyword;

    public SearchHistoryModel(int id, String keyword) {
        this._id = id;
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
