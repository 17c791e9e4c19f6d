/*
 * Binds RealmGadget entries into horizontal RecyclerView cells showing an icon and a title, and
 * forwards taps to the owning fragment. The screen width, a default cell width and the light theme
 * flag are read once at construction and reused for every bind. Cells split the screen width
 * equally when there are at most three gadgets; otherwise they use the fixed dimension. Icons
 * flagged as dynamic SVG go through a Glide pipeline that decodes SVG into a PictureDrawable,
 * while other icons load as plain images.
 */
package com.lannoren.appmakerstorenative.fragments

import android.graphics.Color
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.utils.AppContentSettings
import com.lannoren.appmakerstorenative.utils.svg.SvgDecoder
import com.lannoren.appmakerstorenative.utils.svg.SvgDrawableTranscoder
import com.lannoren.appmakerstorenative.utils.svg.SvgSoftwareLayerSetter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.StreamEncoder
import com.bumptech.glide.load.resource.file.FileToStreamDecoder
import com.caverock.androidsvg.SVG
import java.io.InputStream

internal class SubGadgetAdapter(val context: Fragment,
                                val gadgets: List<RealmGadget>) : RecyclerView.Adapter<ViewHolder>() {

    private val mScreenWidth: Int
    private val mDefaultWidth: Int
    /**
     * Read once from AppContentSettings, so a theme change only shows in a newly created adapter.
     */
    private val isLight: Boolean

    init {
        val contentSettings = AppContentSettings.getInstance()
        isLight = contentSettings.isLight

        mScreenWidth = context.resources.displayMetrics.widthPixels
        mDefaultWidth = context.resources.getDimensionPixelSize(R.dimen.width_item_in_horizontal_list_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_subgadgets_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val gadget = gadgets[position]

        val subgadgetsCount = itemCount
        // Example: on a 1080px screen, 3 gadgets give 360px each, while 4 or more use the default
        // width and the list scrolls. itemCount cannot be zero here because a position is being
        // bound.
        if (subgadgetsCount <= 3) {
            val screenWidth = mScreenWidth / subgadgetsCount
            holder.itemView.layoutParams = RecyclerView.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            holder.itemView.layoutParams = RecyclerView.LayoutParams(mDefaultWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        val imageUrl = gadget.largeIcon
        val ivIcon = holder.ivIcon
        if (gadget.isIconDynamicSVG) {
            // The raw SVG stream is cached on disk (SOURCE strategy), and SvgDecoder decodes it
            // both from the network and from the cache file before it is transcoded into a
            // PictureDrawable.
            Glide.with(context)
                    .using(Glide.buildStreamModelLoader(Uri::class.java, context.activity), InputStream::class.java)
                    .from(Uri::class.java)
                    .`as`(SVG::class.java)
                    .transcode(SvgDrawableTranscoder(), PictureDrawable::class.java)
                    .sourceEncoder(StreamEncoder())
                    .cacheDecoder(FileToStreamDecoder(SvgDecoder()))
                    .decoder(SvgDecoder())
                    .animate(android.R.anim.fade_in)
                    .listener(SvgSoftwareLayerSetter())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .load(Uri.parse(imageUrl))
                    .into(ivIcon)
        } else {
            Glide.with(context)
                    .load(imageUrl)
                    .into(ivIcon)
        }

        val tvGadgetName = holder.tvTitle
        tvGadgetName.text = gadget.title
        tvGadgetName.setTextColor(if (isLight) Color.BLACK else Color.WHITE)
        // The shadow uses the opposite colour to the text.
        tvGadgetName.setShadowLayer(1f, 1f, 1f, ContextCompat.getColor(context.activity, if (isLight) R.color.white else R.color.black))

        // The check runs at click time, so a fragment that does not implement the listener simply
        // ignores taps.
        holder.itemView.setOnClickListener {
            if (context is OnSubGadgetClickListener) {
                context.onSubGadgetClick(gadget)
            }
        }
    }

    override fun getItemCount(): Int {
        return gadgets.size
    }

}
