/*
 * Binds article beans to rows that show an icon, a title and up to two tag chips. The first chip
 * shows whenever the tag list is non-empty. The second shows only when a second, non-empty entry
 * exists. Both chips are set to visible or gone in every branch, because recycled rows keep the
 * visibility left by their previous item.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.bean.KnowledgeArticleBean;
import com.example.ourom.databinding.ItemKnowledgeArticleBinding;

import java.util.List;

/**
 * 文章列表 Adapter
 */
public class KnowledgeArticleAdapter extends BaseViewBindingAdapter<KnowledgeArticleBean, BaseViewBindHolder<ItemKnowledgeArticleBinding>> {

    @Override
    protected BaseViewBindHolder<ItemKnowledgeArticleBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new BaseViewBindHolder<>(ItemKnowledgeArticleBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemKnowledgeArticleBinding> holder, int position, KnowledgeArticleBean item) {
        ItemKnowledgeArticleBinding binding = holder.getViewBind();

        binding.ivArticleIcon.setImageResource(item.getIconRes());
        binding.tvArticleTitle.setText(item.getTitle());

        // 处理标签：有标签时第一个标签显示，第二个标签为空时隐藏
        List<String> tags = item.getTags();
        // Examples: tags ["A", ""] show A and hide the second chip, and ["A", "B", "C"] show A and
        // B and ignore C. A null or empty list hides both chips.
        if (tags != null && !tags.isEmpty()) {
            // The first tag is shown even when it is an empty string, because only the second tag
            // is checked with isEmpty.
            binding.tvTag1.setText(tags.get(0));
            binding.tvTag1.setVisibility(android.view.View.VISIBLE);

            if (tags.size() >= 2 && !TextUtils.isEmpty(tags.get(1))) {
                binding.tvTag2.setText(tags.get(1));
                binding.tvTag2.setVisibility(android.view.View.VISIBLE);
            } else {
                binding.tvTag2.setVisibility(android.view.View.GONE);
            }
        } else {
            binding.tvTag1.setVisibility(android.view.View.GONE);
            binding.tvTag2.setVisibility(android.view.View.GONE);
        }
    }

}
