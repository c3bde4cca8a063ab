package com.bravovik.xtreamiptv.utils;

/**
 * Click callback of the movie and series grids; receives the stream or category id.
 */
public interface DetailOnClick {
    /**
     * id is a stream id or a category id, depending on the grid that calls this.
     */
    void categoryItem(String id);
}
