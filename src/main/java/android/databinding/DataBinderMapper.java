package android.databinding;

import unnamed.LayoutBinderMapper;

/**
 * The name under which the served ViewDataBinding reads the minimum SDK the bindings were made
 * for. The app's mapper is LayoutBinderMapper, which holds the value.
 */
public class DataBinderMapper {
    public static final int TARGET_MIN_SDK = LayoutBinderMapper.LAYOUT_MAPPER_ID;
}
