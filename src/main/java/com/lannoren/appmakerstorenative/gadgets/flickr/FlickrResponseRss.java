/*
 * Maps the feed XML with Simple XML: the rss root holds one channel, the channel holds a flat run
 * of item elements, and each item holds its titles, credit and content. strict = false on each
 * class lets unmapped elements and attributes through, so only these fields must line up with the
 * feed.
 */
package com.lannoren.appmakerstorenative.gadgets.flickr;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * Flickr's public photo feed (format rss_200) as read by Simple XML; elements the app does not use
 * are skipped.
 */
@Root(name = "rss", strict = false)
public class FlickrResponseRss {

    /**
     * The channel element is required, so a document without one fails to parse.
     */
    @Element(name = "channel")
    private Channel channel;

    public Channel getChannel() {
        return channel;
    }

    @Root(name = "channel", strict = false)
    public static class Channel {

        /**
         * inline = true matches item elements placed directly in channel with no wrapping list
         * element. With required = false, a feed without items leaves the list null instead of
         * failing.
         */
        @ElementList(entry = "item", inline = true, required = false)
        private List<Item> itemList;

        public List<Item> getItemList() {
            return itemList;
        }
    }

    /**
     * One photo: its titles (the item title and media:title), the photographer in media:credit and
     * the image in media:content.
     */
    @Root(name = "item", strict = false)
    public static class Item {

        /**
         * Every title entry is collected, in document order; an item without any leaves the list
         * null.
         */
        @ElementList(entry = "title", inline = true, required = false)
        private List<String> list;

        @Element(name = "credit", required = false)
        @Namespace(reference = "http://search.yahoo.com/mrss/")
        private String nickname;

        @Element(name = "content", required = false)
        @Namespace(reference = "http://search.yahoo.com/mrss/")
        private Content content;

        public List<String> getList() {
            return list;
        }

        public String getNickname() {
            return nickname;
        }

        public Content getContent() {
            return content;
        }
    }

    @Root(name = "content", strict = false)
    public static class Content {

        /**
         * The url attribute is required, so a content element without it fails the whole parse.
         */
        @Attribute(name = "url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
