/*
 * Stand-in for the sticky-headers library's StickyLinearLayoutManager (com.yuyang.stickyheaders),
 * which no registry here serves: a vertical LinearLayoutManager over the adapter's data; the header
 * rows scroll with the list instead of sticking to its top.
 */
package com.yuyang.stickyheaders;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class StickyLinearLayoutManager extends LinearLayoutManager {

    public StickyLinearLayoutManager(Context context, AdapterDataProvider headerProvider) {
        super(context);
    }
}
