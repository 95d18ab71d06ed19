/*
 * Abstract adapter base that adds nothing to BaseQuickAdapter except bounding its holder type to
 * QuickViewHolder.
 */
package com.base.common.base;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

public abstract class BaseViewBindingAdapter <T, VH extends QuickViewHolder> extends BaseQuickAdapter<T, VH> {
}
