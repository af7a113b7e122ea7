/*
 * Holds the expand states that ParentRecyclerView records during nested touch handling.
 */
package cn.garsano.android.weather.common.widget.recyclerview;

public abstract class RecyclerStates {

    public enum ExpandState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }


}
