/*
 * Parses an XML string with the platform DOM parser and wraps the result so callers see only
 * elements. Each wrapper builds its child list when it is created, so the whole tree is wrapped
 * during parse.
 */
package com.app.lingouu.util.domparse

import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import org.xml.sax.InputSource

/**
 * Small DOM reader: parse gives the document, whose elements list their child elements, text and
 * attributes.
 */
object AndroidXML {
    fun parse(xml: String?): Document {
        // A null string becomes empty input, which has no root element, so the parser throws.
        val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(InputSource(StringReader(xml ?: "")))
        return Document(Element(doc.documentElement))
    }

    class Document(val rootElement: Element)

    class Element(private val node: org.w3c.dom.Element) {
        /**
         * Text, comment and other non-element nodes are dropped, so getElement indexes count
         * elements only.
         */
        private val children: List<Element> = (0 until node.childNodes.length)
            .map { node.childNodes.item(it) }
            .filterIsInstance<org.w3c.dom.Element>()
            .map { Element(it) }

        val elementCount: Int get() = children.size

        fun getElement(index: Int): Element = children[index]

        /**
         * textContent joins the text of all descendants, not only this element's own text.
         */
        fun getText(): String = node.textContent.trim()

        /**
         * DOM returns an empty string for a missing attribute.
         */
        fun getAttribute(name: String): String = node.getAttribute(name)
    }
}
