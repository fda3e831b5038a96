/*
 * Supplies the fixed list of FAQ questions and answers that the FAQ screen shows. The list is
 * built once, when the class is initialized, and getItems() hands it out unchanged.
 * FaqScaffoldContent.buildList reads the list, sizes the lazy list from it and passes each entry
 * by index to the item content. Item is a plain value pair of headline and answer text, with
 * field-wise equality.
 */
package app.faq;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FaqData {

    public static final FaqData INSTANCE = new FaqData();

    /**
     * Five entries in display order, so index 0 is the first card. Each headline starts with "Q: "
     * and each answer with "A: ". The screen prints both strings as they are, so the prefixes
     * appear on screen.
     */
    public static final List items = CollectionsKt.listOf(new Item[]{
        new Item(
            "Q: What is a VPN?",
            "A: A VPN stands for Virtual Private Network. It securely encrypts your internet connection, providing you with online privacy and security by routing your internet traffic through an encrypted tunnel."
        ),
        new Item(
            "Q: Why should I use a VPN?",
            "A: Using a VPN offers several benefits. It protects your online privacy by masking your IP address and encrypting data, keeps your personal information secure on public Wi-Fi networks, allows access to geo-restricted content, and enables anonymous browsing."
        ),
        new Item(
            "Q: How does the VPN app work?",
            "A: Our VPN app establishes a secure connection between your device and a remote server. It encrypts your internet traffic and routes it through this server, hiding your IP address and ensuring your data remains private and secure."
        ),
        new Item(
            "Q: Can I choose the location of the server I connect to?",
            "A: Yes, our VPN app allows you to choose from a list of available server locations. You can connect to servers in different countries to access region-restricted content or optimize your connection speed."
        ),
        new Item(
            "Q: Is my data safe when using public Wi-Fi with the VPN app?",
            "A: Yes! When you connect to public Wi-Fi using our VPN app, your data is encrypted and secured, protecting it from potential eavesdropping or hacking attempts."
        )
    });

    public static final int $stable;

    static {
        $stable = 8;
    }

    public final List getItems() { return items; }

    /**
     * Value type for one FAQ entry. Each string passes through Intrinsics.checkNotNullParameter before it is assigned.
     */
    public static final class Item {

        /**
         * Shown as the card's title, which is visible whether the card is collapsed or expanded.
         */
        public final String headline;
        /**
         * Shown only while the card is expanded, inside its AnimatedVisibility block.
         */
        public final String content;

        public Item(String headline, String content) {
            Intrinsics.checkNotNullParameter(headline, "headline");
            Intrinsics.checkNotNullParameter(content, "content");
            this.headline = headline;
            this.content = content;
        }

        public final String getHeadline() { return headline; }

        public final String getContent() { return content; }

        @Override
        public boolean equals(Object other) {
            // Identity short-circuit. A null or non-Item argument fails the instanceof test below
            // and returns false.
            if (this == other)
                return true;
            if (!(other instanceof Item))
                return false;
            Item that = (Item) other;
            // headline is compared before content, and both must match for the result to be true.
            if (!Intrinsics.areEqual(headline, that.headline))
                return false;
            if (!Intrinsics.areEqual(content, that.content))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two string hashes as headline*31 + content, with int wraparound; for
            // example, hashes 2 and 5 give 2*31+5 = 67. Equal items give equal hashes because both
            // fields also decide equals.
            return headline.hashCode() * 31 + content.hashCode();
        }

        @Override
        public String toString() {
            // Output has the form Item(headline=Q: ..., content=A: ...).
            return "Item(headline=" + headline + ", content=" + content + ")";
        }
    }
}
