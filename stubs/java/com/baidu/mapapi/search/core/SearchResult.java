// Stand-in for Baidu map's SearchResult: the error of a map server answer.
package com.baidu.mapapi.search.core;

public class SearchResult {
    /**
     * Only two codes here; Baidu's ERRORNO has many more.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
