package cn.garsano.android.weather.module.dairy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garsano.weather.sy.R
import model.DairyEntry
import model.Emotion
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The diary tab: "how do you feel today" with one button per mood, each opening the editor with
 * that mood, and the saved entries below, newest first. An entry the editor saves (and posts on
 * the event bus) shows up at once.
 */
class DairyTabFragment : Fragment() {

    private val entries = ArrayList<DairyEntry>()
    private val adapter = DairyAdapter(entries)
    private var emptyView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_dairy_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emotionButtons = listOf(
            R.id.ivEmotionVeryGood, R.id.ivEmotionGood, R.id.ivEmotionNormal, R.id.ivEmotionBad, R.id.ivEmotionVeryBad
        )
        emotionButtons.forEachIndexed { index, id ->
            view.findViewById<View>(id).setOnClickListener { openEditor(index) }
        }
        emptyView = view.findViewById(R.id.tvDairyEmpty)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvDairy)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        reload()
    }

    override fun onDestroyView() {
        emptyView = null
        super.onDestroyView()
    }

    /** [emotion] is the editor's argument: 0 (very good) .. 4 (very bad). */
    private fun openEditor(emotion: Int) {
        findNavController().navigate(
            R.id.action_dairy_to_edit,
            Bundle().apply { putInt("emotion", emotion) }
        )
    }

    private fun reload() {
        entries.clear()
        entries.addAll(DairyMMkv.list())
        adapter.notifyDataSetChanged()
        emptyView?.visibility = if (entries.isEmpty()) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDairySaved(entry: DairyEntry) {
        reload()
    }

    private class DairyAdapter(private val items: List<DairyEntry>) : RecyclerView.Adapter<DairyAdapter.Holder>() {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val emotion: ImageView = view.findViewById(R.id.ivItemEmotion)
            val date: TextView = view.findViewById(R.id.tvItemDate)
            val text: TextView = view.findViewById(R.id.tvItemText)
            val tags: TextView = view.findViewById(R.id.tvItemTags)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_dairy_entry, parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val entry = items[position]
            val emotion: Emotion = entry.emotion
            holder.emotion.setImageResource(emotion.iconRes())
            holder.date.text = "${entry.year}年${entry.month}月${entry.day}日 ${emotion.label}"
            holder.text.text = entry.text
            holder.tags.text = entry.tags.joinToString(" ") { it.name }
            holder.tags.visibility = if (entry.tags.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
