/*
 * Shows a titled list of options whose rows mark one option as selected, and closes itself with an
 * exit animation on the content layout. newInstance packs the title, list and type into the
 * fragment arguments; initArgs reads them back and initView hands the list to ItemAdapter. The
 * adapter flips selection flags on the same bean objects the dialog holds in data. A row tap then
 * stores the chosen name in MMKV and posts an EventBus event, both under a key built from type.
 * Cancel, back-key release and row taps all go through the overridden dismiss, which runs the exit
 * helper at most once per instance.
 */
package com.example.ourom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.R;
import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.example.ourom.bean.LevitatedSphereSelectDialogBean;
import com.example.ourom.databinding.DialogLevitatedSphereSelectBinding;
import com.example.ourom.databinding.ItemLevitatedSphereSelectBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LevitatedSphereSelectDialog extends BaseDialogFragment<DialogLevitatedSphereSelectBinding, BaseViewModel> {
    private String title;
    private int type;
    /**
     * Bean objects shared with ItemAdapter; their selected flags are changed in place when a row
     * is tapped.
     */
    private List<LevitatedSphereSelectDialogBean> data;
    private ItemAdapter itemAdapter;
    /**
     * Set when the exit helper starts and never cleared, so every later dismiss call on this
     * instance returns early.
     */
    private boolean isDismissing;


    public static LevitatedSphereSelectDialog newInstance(String title,
                                                          List<LevitatedSphereSelectDialogBean> data,
                                                          int type) {
        LevitatedSphereSelectDialog dialog = new LevitatedSphereSelectDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        // Copied into an ArrayList because the Bundle API takes an ArrayList; data itself must be
        // non-null, since the copy constructor throws on null.
        args.putParcelableArrayList("data", new ArrayList<>(data));
        args.putInt("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initArgs(Bundle arguments, Bundle savedInstanceState) {
        // Missing arguments fall back to an empty title and type 0, and a missing list becomes an
        // empty one, so initView always has a list to submit.
        title = arguments.getString("title", "");
        data = arguments.getParcelableArrayList("data");
        type = arguments.getInt("type", 0);
        if (data == null) {
            data = new ArrayList<>();
        }
    }

    @Override
    protected DialogLevitatedSphereSelectBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching to a parent, and uses the fragment's own inflater rather than
        // the one passed in.
        return DialogLevitatedSphereSelectBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    protected void initView() {
        binding.tvTitle.setText(title);
        itemAdapter = new ItemAdapter();
        itemAdapter.submitList(data);
        binding.rv.setLayoutManager(new LinearLayoutManager(appCompatActivity));
        binding.rv.setAdapter(itemAdapter);
        // Entry helper on llLayout, the same view dismiss later hands to the exit helper.
        MethodUtils.rootViewTranslationY(binding.llLayout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.tvCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    protected BaseViewModel initViewModel() {
        // This dialog has no view model, so the base class receives null.
        return null;
    }

    // 拦截返回键，走带动画的关闭流程
    @Override
    public void onStart() {
        super.onStart();
        // 获取当前对话框实例
        if (getDialog() == null) {
            return;
        }
        // Only the release of the back key is handled. Consuming it stops the dialog's default
        // back handling from cancelling it, which would skip the exit animation. The press event
        // returns false and passes through.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
                return true;
            }
            return false;
        });
    }


    @Override
    public void dismiss() {
        if (isDismissing) {
            return;
        }
        // If no view binding exists, there is no layout to animate, so the framework dismissal
        // runs directly.
        if (binding == null) {
            super.dismiss();
            return;
        }
        isDismissing = true;
        // The real dismissal is passed to the exit helper as a callback instead of being called
        // here.
        MethodUtils.rootViewTranslationYDismiss(binding.llLayout, () -> super.dismiss());
    }

    /**
     * Inner class, so it reads the dialog's data, type and resources directly.
     */
    class ItemAdapter extends BaseViewBindingAdapter<LevitatedSphereSelectDialogBean, BaseViewBindHolder<ItemLevitatedSphereSelectBinding>> {
        @Override
        protected BaseViewBindHolder<ItemLevitatedSphereSelectBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            return new BaseViewBindHolder<>(ItemLevitatedSphereSelectBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        @Override
        protected void onBindViewHolder(BaseViewBindHolder<ItemLevitatedSphereSelectBinding> holder, int position, LevitatedSphereSelectDialogBean item) {
            if (item == null) {
                return;
            }
            ItemLevitatedSphereSelectBinding binding = holder.getViewBind();
            binding.tvName.setText(item.getName());
            // Selected rows get blue text, a filled check icon and a highlight background.
            // Unselected rows get neutral text, the unselect icon and a plain background.
            if (item.isSelected()) {
                binding.tvName.setTextColor(getResources().getColor(R.color.base_common_blue,null));
                binding.ivSelect.setImageResource(com.example.ourom.R.drawable.ic_check_circle_filled);
                if (MethodUtils.checkNightMode(requireContext())) {
                    binding.rlParent.setBackgroundColor(getResources().getColor(R.color.base_common_C_11141B,null));

                }else {
                    binding.rlParent.setBackgroundColor(getResources().getColor(R.color.base_common_C_F5F8FF,null));
                }
            } else {
                binding.tvName.setTextColor(getResources().getColor(R.color.base_common_black_night,null));
                binding.ivSelect.setImageResource(com.example.ourom.R.drawable.ic_unselect);
                binding.rlParent.setBackgroundColor(getResources().getColor(R.color.base_common_white_night_gray,null));
            }
            // Clears every flag and then sets the tapped one, so only that bean stays selected.
            // notifyDataSetChanged rebinds all rows so the old highlight disappears.
            binding.rlParent.setOnClickListener(v -> {
                for (LevitatedSphereSelectDialogBean datum : data) {
                    datum.setSelected(false);
                }
                item.setSelected(true);
                notifyDataSetChanged();
                dismiss();
                // For example, type 2 gives "FloatingBallActivity_select2". The same string is the
                // MMKV key for the chosen name and the EventBus payload, so a subscriber can read
                // the stored value with the event it receives.
                String value = "FloatingBallActivity_select" + type;
                MMKVStorageUtils.put(value, item.getName());
                EventBus.getDefault().post(value);
            });
        }
    }
}
