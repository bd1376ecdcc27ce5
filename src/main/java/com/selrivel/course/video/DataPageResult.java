/*
 * Holds one page of items together with the paging numbers that place it within the full list.
 */
package com.selrivel.course.video;

import java.io.Serializable;
import java.util.List;

public class DataPageResult<T> implements Serializable {
    public List<T> data;

    public Page paging;

    public static class Page implements Serializable {
        public int limit;

        public int offset;

        public int total;
    }
}
