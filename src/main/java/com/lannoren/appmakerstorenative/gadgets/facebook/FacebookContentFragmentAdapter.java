/*
 * Adapts a list of FacebookItem to ListView rows, reusing views through a tag-stored ViewHolder. A
 * title that has a URL is underlined, tinted with the link colour and opens the link through
 * IntentUtils. Web URLs in the description are linkified. When urlDate is present, the formatted
 * date text becomes a single link to that URL through patternDate and transformFilter.
 */
package com.lannoren.appmakerstorenative.gadgets.facebook;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.utils.IntentUtils;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FacebookContentFragmentAdapter extends BaseAdapter {
	private Context context;
	private List<FacebookItem> data;
	private LayoutInflater layoutInflater;
	/**
	 * Built without a locale, so month names follow the device default locale.
	 */
	private SimpleDateFormat simpleDateFormatTrue = new SimpleDateFormat("d MMMM yyyy");
	/**
	 * The class matches any character, so this pattern matches the entire non-empty date text as
	 * one span.
	 */
	private Pattern patternDate = Pattern.compile("[\\W\\w\\s]+");
	/**
	 * Default link colour taken from the first inflated title view and used by setSpan for every
	 * linked title.
	 */
	private int color;

	public FacebookContentFragmentAdapter(Context context, List<FacebookItem> data) {
		this.context = context;
		this.data = data;
		layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.fragment_gadget_facebook_item, parent, false);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
			holder.textViewTitle = (TextView) convertView.findViewById(R.id.textView_title);
			holder.textViewDescription = (TextView) convertView.findViewById(R.id.textView_description);
			holder.textViewDate = (TextView) convertView.findViewById(R.id.textView_date);

			color = holder.textViewTitle.getLinkTextColors().getDefaultColor();

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FacebookItem facebookItem = data.get(position);
//set image
		String urlImage = facebookItem.getUrlImage();
		if (urlImage != null) {
			holder.imageView.setVisibility(View.VISIBLE);
			Glide.with(context)
					.load(urlImage).into(holder.imageView);
		} else {
			holder.imageView.setVisibility(View.GONE);
		}
// set title
		if (facebookItem.getUrlTitle() == null) {
			holder.textViewTitle.setText(facebookItem.getTitle());
			// Clears the listener left by a recycled row that had a link.
			holder.textViewTitle.setOnClickListener(null);
		} else {
			SpannableString textTitle = new SpannableString(facebookItem.getTitle());
			setSpan(textTitle);
			holder.textViewTitle.setText(textTitle);
			// Assumes the context passed to the constructor is an Activity, as it is when
			// FacebookContentFragment creates this adapter.
			holder.textViewTitle.setOnClickListener(view -> {
				IntentUtils.openLink((Activity) context, facebookItem.getUrlTitle());
			});
		}
//set description
		holder.textViewDescription.setText(facebookItem.getDescription());
		Linkify.addLinks(holder.textViewDescription, Linkify.WEB_URLS);
// set date
		if (facebookItem.getDate() != null) {
			holder.textViewDate.setText(simpleDateFormatTrue.format(facebookItem.getDate()));
		}
		if (facebookItem.getUrlDate() != null) {
			// Linkify builds each URL as the scheme argument plus the transformed match. The
			// scheme argument here is urlDate, and transformFilter reduces the match to "", so the
			// whole date links to urlDate itself.
			Linkify.addLinks(holder.textViewDate, patternDate, facebookItem.getUrlDate(), null, transformFilter);
		}

		return convertView;
	}

	// the whole date text is replaced, so the link points to the url given as scheme
	private Linkify.TransformFilter transformFilter = new Linkify.TransformFilter() {
		@Override
		public String transformUrl(Matcher matcher, String s) {
			// Removing every match of patternDate from the matched date text always leaves an
			// empty string.
			return s.replaceAll(String.valueOf(patternDate), "");
		}
	};


	private void setSpan(Spannable spannable) {
		UnderlineSpan underlineSpan = new UnderlineSpan();
		// Both spans cover the full title, so the entire title looks like one link.
		spannable.setSpan(underlineSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
		spannable.setSpan(foregroundColorSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

	}

	class ViewHolder {
		ImageView imageView;
		TextView textViewTitle;
		TextView textViewDescription;
		TextView textViewDate;
	}
}
