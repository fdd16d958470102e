/*
 * Shows a list of text and drawable-resource pairs in an AdapterView, with each row's tv_item
 * showing the text and the drawable to its left.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meldezo.chacha.R

class TitleAdapter(
    val context:Context,
    val dataList:List<Pair<String, Int>>
) :BaseAdapter() {
    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        // Only new rows are inflated. They have no parent, so the root's layout parameters from
        // the XML are not applied.
        if (convertView == null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_title_data, null)
        }
        convertView!!.findViewById<TextView>(R.id.tv_item).apply {
            text = dataList[position].first
            // The pair's Int is used as a drawable resource id, drawn at its intrinsic size.
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, dataList[position].second), null, null, null)


        }
        return convertView
    }

    override fun getItem(position: Int): Pair<String, Int> {
        return dataList[position]
    }

    /**
     * Every item reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long = 0

    override fun getCount(): Int = dataList.size
}
