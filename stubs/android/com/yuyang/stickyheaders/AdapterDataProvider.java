/*
 * Stand-in for the sticky-headers library's AdapterDataProvider (com.yuyang.stickyheaders),
 * which no registry here serves: the adapter hands its rows (items and headers) to the layout manager.
 */
package com.yuyang.stickyheaders;

import java.util.List;

public interface AdapterDataProvider {
    List<?> getAdapterData();
}
