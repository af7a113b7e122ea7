package cn.garsano.android.weather.common.widget.recyclerview;

/** Who owns the current vertical drag in a ParentRecyclerView/ChildRecyclerView pair. */
public final class TouchStateHolder {
    private TouchStateHolder() {
    }

    public enum TouchOwner {
        DEF,
        CHILD,
        PARENT
    }
}
