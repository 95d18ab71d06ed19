/*
 * Shows one row per activity component, with its class name and an enable switch, on top of the
 * shared view-binding adapter base. The adapter never writes isEnabled itself; switch changes only
 * go to the registered listener. A caller that changes a bean can refresh its row through
 * notifyComponentChanged, which locates it by class name.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.bean.ActivityComponentBean;
import com.example.ourom.databinding.ItemActivityComponentBinding;

/**
 * Activity 组件适配器。
 *
 * @see com.example.ourom.bean.ActivityComponentBean
 */
public class ActivityComponentAdapter
        extends BaseViewBindingAdapter<ActivityComponentBean, BaseViewBindHolder<ItemActivityComponentBinding>> {

    /**
     * 选中状态变化监听器。
     */
    public interface OnComponentCheckedChangeListener {
        /**
         * Receives the bean bound to the row and the switch's new state. It fires only for changes
         * made after binding, because the listener is attached after setChecked.
         */
        void onCheckedChanged(ActivityComponentBean bean, boolean checked);
    }

    /**
     * Single listener slot; while it is null, switch changes are dropped.
     */
    private OnComponentCheckedChangeListener checkedChangeListener;

    /**
     * 设置选中状态变化监听器。
     *
     * @param listener 监听器
     */
    public void setOnComponentCheckedChangeListener(OnComponentCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    /**
     * 更新指定组件在列表中的状态。
     *
     * @param bean 需要更新状态的组件数据对象
     */
    public void notifyComponentChanged(ActivityComponentBean bean) {
        // Position is -1 when the bean is null or no row shares its class name, and in that case
        // nothing is refreshed.
        int position = findComponentPosition(bean);
        // 只有组件在列表中才执行局部刷新。
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    protected BaseViewBindHolder<ItemActivityComponentBinding> onCreateViewHolder(
            Context context, ViewGroup viewGroup, int viewType) {
        ItemActivityComponentBinding binding = ItemActivityComponentBinding.inflate(
                LayoutInflater.from(context), viewGroup, false);
        return new BaseViewBindHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemActivityComponentBinding> holder,
                                    int position,
                                    ActivityComponentBean bean) {
        // 数据为空时不绑定。
        if (bean == null) {
            return;
        }
        ItemActivityComponentBinding binding = holder.getViewBind();
        binding.tvComponentName.setText(bean.getClassName());
        // 先清空旧监听，避免 RecyclerView 复用 ItemView 时 setChecked 被旧项的监听误触。
        binding.switchEnabled.setOnCheckedChangeListener(null);
        binding.switchEnabled.setChecked(bean.isEnabled());
        // 开关事件交给外部监听器处理。
        binding.switchEnabled.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(bean, isChecked);
            }
        });
    }

    private int findComponentPosition(ActivityComponentBean bean) {
        if (bean == null) {
            return -1;
        }
        // 按类名查找组件在列表中的位置。
        for (int i = 0; i < getItemCount(); i++) {
            ActivityComponentBean item = getItem(i);
            // Matching is by class name, not object identity, so a fresh bean with the same name
            // still finds its row; if names repeat, the first match wins. A null class name on the
            // passed bean throws here.
            if (item != null && bean.getClassName().equals(item.getClassName())) {
                return i;
            }
        }
        return -1;
    }
}
