/*
 * Shows a JSONArray of record strings, splitting each one on a literal separator into three text
 * views per row. updateData swaps the whole array and redraws every row.
 */
package com.bytedance.android.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.R
import org.json.JSONArray

/**
 * Lists stored translation records, each "text[{&}]translation[{&}]source[{&}]target[{&}]0".
 */
class TranslationRecordAdapter(private val context: Context) :
    RecyclerView.Adapter<TranslationRecordAdapter.ViewHolder>() {
    private var records = JSONArray()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.tv_record_text)
        val translation: TextView = view.findViewById(R.id.tv_record_translation)
        val languages: TextView = view.findViewById(R.id.tv_record_languages)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(records: JSONArray) {
        // The caller's array is kept rather than copied, so changes made to it appear on the next
        // bind.
        this.records = records
        notifyDataSetChanged()
    }

    override fun getItemCount() = records.length()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_translation_record, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // split takes the separator literally, not as a regex. For
        // "hi[{&}]hola[{&}]en[{&}]es[{&}]0" the row shows hi, hola and "en → es", and the fifth
        // field is not shown. A record with fewer than four fields makes fields[3] throw.
        val fields = records.getString(position).split("[{&}]")
        holder.text.text = fields[0]
        holder.translation.text = fields[1]
        holder.languages.text = "${fields[2]} → ${fields[3]}"
    }
}
