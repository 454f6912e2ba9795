package app.core.main.home.adapter.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.home.game.HomeGameProvider
import app.data.model2.TemplateData

/**
 * The list of game templates on the home page. The rows are made and bound by HomeGameProvider;
 * this adapter holds the templates and passes each row on to it.
 */
class HomeGameAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val provider = HomeGameProvider(null)

    /** Shows the templates (null entries are left out); null clears the list. */
    fun setNewData(items: MutableList<TemplateData?>?) {
        provider.setNewData(items?.filterNotNull()?.toMutableList() ?: mutableListOf<TemplateData>())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = provider.itemCount

    override fun getItemViewType(position: Int): Int = provider.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        provider.onCreateViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (provider as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        provider.onAttachedToRecyclerView(recyclerView)
    }
}
