/*
 * Flattens a tree of ExpandableNode items into the adapter's mDataList so a RecyclerView can show
 * it as an expandable list. Each source item is wrapped in an ExpandNode whose constructor builds
 * its whole subtree at once, while mDataList holds only the rows now visible. Clicking a row that
 * has children calls expand or collapse, which splice that node's children into or out of
 * mDataList and send range notifications. When expandAll is set, buildDataList writes every node
 * in depth-first order and toggling is switched off.
 */
package com.zaltano.acc369common.ui.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开性的RecyclerView
 */
public class BaseRAExpand<D extends BaseRAExpand.ExpandableNode> extends BaseRecyclerAdapter<BaseRAExpand.ExpandNode> {
    /**
     * 当前树的数据
     */
    private List<D> sourceNodes;

    protected Context context;
    protected LayoutInflater inflater;

    @LayoutRes
    private int parentLayoutId;
    @LayoutRes
    private int childLayoutId;

    /**
     * Data-binding variable id that receives each row's ExpandableNode in onBindViewHolder.
     */
    protected int brId;

    /**
     * When true, buildDataList lists every descendant, rows get no toggle listener and collapse
     * returns at once.
     */
    private boolean expandAll;

    /**
     * The view type depends only on whether a node has children, not on its depth.
     */
    public static final int TYPE_PARENT = 0;// 父类节点类型
    public static final int TYPE_CHILD = 1;// 子类节点类型

    public BaseRAExpand(@NonNull Context context, @NonNull List<D> nodeList, @LayoutRes int parentLayoutId,
                        @LayoutRes int childLayoutId, int brId) {
        this.sourceNodes = nodeList;
        // Runs before context and inflater are set; it only touches mDataList and sends a
        // notification, so this order is harmless.
        buildDataList();

        this.context = context;
        inflater = LayoutInflater.from(this.context);

        this.parentLayoutId = parentLayoutId;
        this.childLayoutId = childLayoutId;

        this.brId = brId;
    }

    /**
     * Rebuilds the visible rows from sourceNodes, the same list reference the constructor
     * received, so callers can change that list and then call refresh.
     */
    public void buildDataList() {
        // mDataList stays null while the source is empty, and getItemCount then reports 0; it is
        // created on the first build that sees items. The computed size is only the starting
        // capacity.
        if (mDataList == null && sourceNodes != null && sourceNodes.size() > 0) {
            // 将数据转换成树
            mDataList = new ArrayList<>(sourceNodes.size() * 2 + 1);
        }
        // 创建树
        if (mDataList != null) {
            // New ExpandNode wrappers are made on every build, so rows opened by clicking are
            // closed again unless expandAll is set.
            mDataList.clear();
            for (D data : sourceNodes) {
                ExpandNode head = new ExpandNode(null, data);
                mDataList.add(head);
                if (expandAll && head.hasChildren()) {
                    addExpandedChildren(head);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the subtree in pre-order (a child, then that child's whole subtree, then the next
     * child) and marks each visited parent expanded so a later collapse finds it.
     */
    private void addExpandedChildren(ExpandNode node) {
        node.setExpanded(true);
        for (ExpandNode child : node.children) {
            mDataList.add(child);
            if (child.hasChildren()) {
                addExpandedChildren(child);
            }
        }
    }

    /**
     * 是否支持全部显示
     *
     * @param expandAll
     */
    public void setExpandAll(boolean expandAll) {
        this.expandAll = expandAll;
        refresh();
    }

    /**
     * 刷新
     */
    public void refresh() {
        buildDataList();
        // 刷新数据
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutId(viewType), parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public int getLayoutId(int viewType) {
        return viewType == TYPE_PARENT ? parentLayoutId : childLayoutId;
    }

    @Override
    public int getItemViewType(int position) {
        // A row with two children is TYPE_PARENT and uses parentLayoutId; a leaf at any level is
        // TYPE_CHILD.
        return mDataList.get(position).hasChildren() ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // binding item: node.data
        holder.getBinding().setVariable(brId, mDataList.get(position).getData());
        // 立即执行
        holder.getBinding().executePendingBindings();
        // 绑定展开/折叠事件
        ExpandNode node = mDataList.get(position);
        // Only rows with children get the shared listener, and the node is stored as the view's
        // tag so the listener knows which node was clicked.
        if (node.hasChildren() && !expandAll) {
            ViewDataBinding binding = holder.getBinding();
            binding.getRoot().setOnClickListener(toggleListener);
            binding.getRoot().setTag(node);
        }
    }

    View.OnClickListener toggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ExpandNode node = (ExpandNode) v.getTag();
            if (node.isExpanded()) {
                collapse(node);
            } else {
                expand(node);
            }
        }
    };


    /**
     * Inserts only the direct children right after the parent; grandchildren stay hidden until
     * their own parent is clicked. Example: a parent at index 3 with 2 children puts them at 4 and
     * 5 and notifies range (4, 2). The parent must already be in mDataList.
     */
    protected void expand(ExpandNode pNode) {
        int pIndex = mDataList.indexOf(pNode);

        mDataList.addAll(pIndex + 1, pNode.children);

        notifyItemRangeInserted(pIndex + 1, pNode.children.size());
        pNode.setExpanded(true);
    }

    /**
     * Folds the subtree bottom-up: expanded children are collapsed first so their own rows leave
     * the list, which leaves this node's direct children as one contiguous block.
     */
    protected void collapse(ExpandNode pNode) {
        if (expandAll) return;

        List<ExpandNode> childNodeList = pNode.children;
        if (childNodeList != null && childNodeList.size() > 0) {
            for (ExpandNode child : childNodeList) {
                if (child.isExpanded()) {
                    collapse(child);
                }
            }
            // Positions are read before removal; with children at 4, 5 and 6, start is 4, end is 6
            // and 3 items are reported removed.
            int start = mDataList.indexOf(childNodeList.get(0));
            int end = mDataList.indexOf(childNodeList.get(childNodeList.size() - 1));

            mDataList.removeAll(childNodeList);

            notifyItemRangeRemoved(start, end - start + 1);
            pNode.setExpanded(false);
        }
    }


    /**
     * Non-static inner class, so every node belongs to an adapter instance; it keeps the parent
     * link, depth level, built children and expanded flag.
     */
    public class ExpandNode {
        /**
         * 父节点
         */
        private ExpandNode parent;
        /**
         * 子节点
         */
        private List<ExpandNode> children;
        /**
         * 当前节点的数据
         */
        private ExpandableNode data;

        private boolean expanded;

        private int level;

        public int getLevel() {
            return level;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        /**
         * Builds the whole subtree eagerly and recursively; roots get level 0 and each child its
         * parent's level plus 1. A null or empty getChildNode result leaves children null, which
         * hasChildren treats as a leaf.
         */
        public ExpandNode(ExpandNode parent, ExpandableNode data) {
            this.parent = parent;
            this.data = data;
            if (parent != null) {
                level = parent.getLevel() + 1;
            } else {
                level = 0;
            }

            // Unchecked cast, because ExpandableNode is used here as a raw type.
            List<ExpandableNode> childModelList = (List<ExpandableNode>) data.getChildNode();
            if (childModelList != null && childModelList.size() > 0) {
                children = new ArrayList<>(childModelList.size());
                for (ExpandableNode child : childModelList) {
                    children.add(new ExpandNode(this, child));
                }
            }
        }

        public ExpandableNode getData() {
            return data;
        }

        public boolean hasChildren() {
            return children != null && children.size() > 0;
        }

    }

    /**
     * Implemented by the data items; getChildNode may return null or an empty list for a leaf.
     */
    public interface ExpandableNode<D extends ExpandableNode> {
        List<D> getChildNode();
    }
}
