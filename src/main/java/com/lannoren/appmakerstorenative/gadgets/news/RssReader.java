/*
 * Downloads a feed with Jsoup's XML parser and turns each entry into an RssItem. getObservable
 * fetches and selects entries on the io scheduler, then maps them to items on the main thread.
 * When the document has no item elements, it is read as Atom entry elements instead, and mIsAtom
 * carries that choice from the fetch step to the map step. RSS and Atom entries are parsed by
 * separate methods that use different tag names, link sources and date parsers.
 */
package com.lannoren.appmakerstorenative.gadgets.news;

import android.text.TextUtils;

import com.lannoren.appmakerstorenative.data.realm.RssItem;
import com.lannoren.appmakerstorenative.utils.ListUtils;
import com.lannoren.appmakerstorenative.utils.RfcDateTimeParser;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

public class RssReader {

  private static final String TITLE = "title";
  private static final String PUB_DATE = "pubDate";
  private static final String LINK = "link";
  private static final String IMAGE = "image";
  private static final String CATEGORY = "category";
  /**
   * In Jsoup selectors, "ns|tag" matches a namespaced tag, so this finds media:content.
   */
  private static final String MEDIA_CONTENT = "media|content";
  private static final String MEDIA_THUMBNAIL = "media|thumbnail";
  private static final String DESCRIPTION = "description";
  private static final String CONTENT = "content|encoded";
  private static final String URL = "url";

  /**
   * English day and month names regardless of device locale, with the time zone taken from the
   * string itself.
   */
  private SimpleDateFormat mRssDateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);
  private SimpleDateFormat mAtomDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);

  /**
   * Written by the fetch step and read by the map step. Nothing here sets it back to false.
   */
  private boolean mIsAtom;

  public RssReader() {
    mAtomDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
  }

  /**
   * The fetch times out after 10 seconds, and ignoreContentType accepts responses whose content
   * type is not XML. Any exception thrown inside the callable reaches subscribers as an error.
   */
  public Flowable<List<RssItem>> getObservable(final String urlStr) {
    return Flowable.fromCallable(() -> {
              Document doc = Jsoup.connect(urlStr)
                      .timeout(10 * 1000)
                      .ignoreContentType(true)
                      .parser(Parser.xmlParser())
                      .get();
              Elements itemElements = doc.select("item");

              // no RSS items: treat the feed as Atom
              if (ListUtils.isEmpty(itemElements)) {
                mIsAtom = true;
                itemElements = doc.select("entry");
              }

              return itemElements;
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(itemElements -> {
              List<RssItem> result = new ArrayList<>();
              for (Element itemElement : itemElements) {
                if (mIsAtom) {
                  result.add(getAtomItem(itemElement));
                } else {
                  result.add(getRssItem(itemElement));
                }
              }
              return result;
            });
  }

  private RssItem getAtomItem(Element item) {
    RssItem rssItem = new RssItem();

    // Each entry must have a title element, otherwise first() gives null and the stream ends with
    // an error.
    String title = item.select(TITLE).first().text();

    Element summaryElement = item.select("summary").first();
    String description = summaryElement != null ? summaryElement.text() : null;

    Elements linkElements = item.select(LINK);
    // absUrl resolves href against the document's base URI and yields "" when it cannot build an
    // absolute URL.
    String link = !linkElements.isEmpty() ? linkElements.first().absUrl("href") : null;

    Elements imageElements = item.select("link[type=image/png]");
    String urlImage = !ListUtils.isEmpty(imageElements) ? imageElements.first().absUrl("href") : null;

    String pubDateString = null;
    // Atom entries take their date from the updated element and parse it with RfcDateTimeParser.
    // If parsing fails, the millis stay unset.
    Elements pubDateElements = item.select("updated");
    if (!pubDateElements.isEmpty()) {
      pubDateString = pubDateElements.first().text();
      if (!TextUtils.isEmpty(pubDateString)) {
        Date parsedDate = RfcDateTimeParser.parseDateString(pubDateString);
        if (parsedDate != null) {
          rssItem.setPubDateMillis(parsedDate.getTime());
        }
      }
    }

    rssItem.setTitle(title);
    rssItem.setDescription(description);
    rssItem.setLink(link);
    rssItem.setUrlImage(urlImage);
    // The raw date string is stored even when it could not be parsed.
    rssItem.setPubDate(pubDateString);

    return rssItem;
  }

  private RssItem getRssItem(Element item) {
    RssItem rssItem = new RssItem();

    String title = item.select(TITLE).first().text();

    Element contentElement = item.select(CONTENT).first();
    if (contentElement != null) {
      rssItem.setContent(contentElement.text());
      rssItem.setContentType(contentElement.attr("type"));
      // attr returns "" for a missing attribute, so these fields are empty strings rather than
      // null.
      rssItem.setContentUrl(contentElement.attr(URL));
    }

    Element descriptionElement = item.select(DESCRIPTION).first();
    if (descriptionElement != null) {
      rssItem.setDescription(descriptionElement.text());
    }

    Elements linkElements = item.select(LINK);
    if (!linkElements.isEmpty()) {
      // RSS takes the link from the element text, whereas Atom reads the href attribute.
      rssItem.setLink(linkElements.first().text());
    }

    String urlImage;
    // Priority is media:thumbnail, then media:content, then image. For example, an item with both
    // a thumbnail and media content uses the thumbnail. Elements.attr reads the first matched
    // element that has a url attribute.
    if (!item.select(MEDIA_THUMBNAIL).isEmpty()) {
      urlImage = item.select(MEDIA_THUMBNAIL).attr(URL);
    } else if (!item.select(MEDIA_CONTENT).isEmpty()){
      urlImage = item.select(MEDIA_CONTENT).attr(URL);
    } else if (!item.select(IMAGE).isEmpty()) {
      urlImage = item.select(IMAGE).attr(URL);
    } else {
      urlImage = null;
    }

    String pubDateString = null;
    Elements pubDateElements = item.select(PUB_DATE);
    if (!pubDateElements.isEmpty()) {
      pubDateString = pubDateElements.first().text();
      if (!TextUtils.isEmpty(pubDateString)) {
        // Unparseable dates are only logged, and pubDateMillis stays unset while the raw string is
        // still stored below.
        try {
          rssItem.setPubDateMillis(mRssDateFormat.parse(pubDateString).getTime());
        } catch (ParseException e) {
          ThrowableExtension.printStackTrace(e);
        }
      }
    }

    rssItem.setTitle(title);
    rssItem.setUrlImage(urlImage);
    rssItem.setPubDate(pubDateString);

    // Only the first enclosure is kept.
    Elements enclosureElements = item.select("enclosure");
    if (!enclosureElements.isEmpty()) {
      Element enclosure = enclosureElements.first();
      rssItem.setEnclosureType(enclosure.attr("type"));
      rssItem.setEnclosureUrl(enclosure.attr(URL));
    }

    return rssItem;
  }
}
