/*
 * Creates each row binding by looking up VB's static inflate and calling it through reflection.
 * ListAdapter diffs the submitted lists by plain equality.
 */
package com.bytedance.android.libui.utils

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/**
 * List adapter whose rows are the binding class's layout, inflated through its generated static
 * inflate(LayoutInflater, ViewGroup, boolean), and filled by [bind].
 */
class GenericAdapter<T : Any, VB : ViewBinding>(
    private val bind: (VB, T) -> Unit,
    private val bindingClass: KClass<VB>
) : ListAdapter<T, GenericAdapter.ViewHolder<VB>>(object : DiffUtil.ItemCallback<T>() {
    /**
     * Equality also decides identity, so an item whose content changes is treated as removed and
     * inserted rather than updated in place.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}) {
    class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<VB> {
        /**
         * Looked up on every row creation; a binding class without this exact signature throws
         * NoSuchMethodException here. The primitive boolean type is needed to match the generated
         * parameter.
         */
        val inflate = bindingClass.java.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        return ViewHolder(inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB)
    }

    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int) = bind(holder.binding, getItem(position))
}
