/*
 * Callback receiving a clicked view, its position and a from value.
 */
package brilaren.com.quickinfo.listener;

import android.view.View;

public interface OnItemClick {
    void onItemClick(View view, int position, int from);
}
