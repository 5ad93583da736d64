/*
 * Picks a step icon from the step's action text by checking for substrings in a fixed order, where
 * the first match wins. Null, empty or unmatched text gets arrow_up.
 */
package com.example.yimin.yiminlodge.ui.activity.gaodemap;

import com.example.yimin.yiminlodge.R;

/**
 * 步行路线每一步的图标。
 */
public class RouteIconUtils {

    private RouteIconUtils() {
    }

    public static int getWalkActionIcon(String action) {
        if (action == null || action.isEmpty()) {
            return R.drawable.arrow_up;
        }
        // This check runs before the arrival words are tested, so text that contains both "出发" and
        // "到达" gets dir_start.
        if (action.contains("出发") || action.contains("起点")) {
            return R.drawable.dir_start;
        }
        if (action.contains("到达") || action.contains("终点")) {
            return R.drawable.dir_end;
        }
        if (action.contains("调头") || action.contains("后方")) {
            return R.drawable.arrow_down;
        }
        return R.drawable.arrow_up;
    }
}
