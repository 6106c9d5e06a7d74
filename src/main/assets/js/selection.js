/*
 * Cites (highlights) of the e-book reader's chapter pages, with Rangy. Run before Base.js; its
 * functions use EPubReader only when called.
 *
 * A cite is described without DOM paths, so it survives a new layout (HighlightedContentInfo):
 * startPId / endPId are the orders of its first and last paragraph in the chapter, startWord /
 * endWord its first and last word, startOccCount / endOccCount how often that word occurs in its
 * paragraph before it, text the cited text and selectionName the cite's unique name.
 *
 * Called by the app: getHighlightedContentInfo() (turns the current selection into a cite and
 * answers with JavaScriptListener.contentHighlighted(json), or "null" without a selection),
 * loadHighlightsData(jsonArray), removeHighlight(json), goToContentInfo(json).
 */
var EPubHighlights = window.EPubHighlights || {};
window.EPubHighlights = EPubHighlights;

(function (H) {
    'use strict';

    var HIGHLIGHT_CLASS = 'epubreader-highlight';
    var HIGHLIGHT_ATTRIBUTE = 'data-highlight';
    var WORD = /\S+/g;

    function reader() {
        return window.EPubReader;
    }

    function initRangy() {
        if (window.rangy && !window.rangy.initialized) {
            window.rangy.init();
        }
        return window.rangy;
    }

    /** The index of the paragraph that holds the node, or -1. */
    function paragraphIndex(node) {
        var paragraphs = reader().paragraphs;
        for (var n = node; n; n = n.parentNode) {
            var index = paragraphs.indexOf(n);
            if (index >= 0) {
                return index;
            }
        }
        return -1;
    }

    /** The text nodes of the element in document order. */
    function textNodes(element) {
        var nodes = [];
        var walker = document.createTreeWalker(element, NodeFilter.SHOW_TEXT, null, false);
        for (var n = walker.nextNode(); n; n = walker.nextNode()) {
            nodes.push(n);
        }
        return nodes;
    }

    /** The character offset in the element's text of a DOM position inside it. */
    function textOffset(element, container, offset) {
        var range = document.createRange();
        range.setStart(element, 0);
        range.setEnd(container, offset);
        return range.toString().length;
    }

    /** The DOM position of a character offset in the element's text. */
    function domPosition(element, charOffset) {
        var nodes = textNodes(element);
        for (var i = 0; i < nodes.length; i++) {
            var length = nodes[i].nodeValue.length;
            if (charOffset <= length) {
                return {node: nodes[i], offset: charOffset};
            }
            charOffset -= length;
        }
        var last = nodes[nodes.length - 1];
        return last ? {node: last, offset: last.nodeValue.length} : null;
    }

    function words(text) {
        var result = [];
        var match;
        WORD.lastIndex = 0;
        while ((match = WORD.exec(text)) !== null) {
            result.push({word: match[0], start: match.index, end: match.index + match[0].length});
        }
        return result;
    }

    /**
     * The word at a character offset (the next one when the offset is between words, the previous
     * one when fromEnd is set) and how often it occurred before.
     */
    function wordAt(text, offset, fromEnd) {
        var list = words(text);
        var chosen = -1;
        for (var i = 0; i < list.length; i++) {
            if (fromEnd ? list[i].start < offset : list[i].end > offset) {
                chosen = i;
                if (!fromEnd) {
                    break;
                }
            }
        }
        if (chosen < 0) {
            return null;
        }
        var occurrences = 0;
        for (var j = 0; j < chosen; j++) {
            if (list[j].word === list[chosen].word) {
                occurrences++;
            }
        }
        return {word: list[chosen].word, occurrences: occurrences, start: list[chosen].start, end: list[chosen].end};
    }

    /** The character range of the (occurrences + 1)-th time the word appears in the text. */
    function findWord(text, word, occurrences) {
        var list = words(text);
        var seen = 0;
        for (var i = 0; i < list.length; i++) {
            if (list[i].word === word) {
                if (seen === occurrences) {
                    return list[i];
                }
                seen++;
            }
        }
        return null;
    }

    /** Describes a range as a cite, widened to whole words; null when it holds no paragraph text. */
    H.describe = function (range) {
        var R = reader();
        var startIndex = paragraphIndex(range.startContainer);
        var endIndex = paragraphIndex(range.endContainer);
        if (startIndex < 0 || endIndex < 0) {
            return null;
        }
        var startParagraph = R.paragraphs[startIndex];
        var endParagraph = R.paragraphs[endIndex];
        var start = wordAt(startParagraph.textContent, textOffset(startParagraph, range.startContainer, range.startOffset), false);
        var end = wordAt(endParagraph.textContent, textOffset(endParagraph, range.endContainer, range.endOffset), true);
        if (!start || !end) {
            return null;
        }
        var info = {
            selectionName: 'cite-' + new Date().getTime() + '-' + Math.floor(Math.random() * 1e9),
            startPId: String(startIndex),
            endPId: String(endIndex),
            startWord: start.word,
            endWord: end.word,
            startOccCount: String(start.occurrences),
            endOccCount: String(end.occurrences),
            pageNo: R.currentPage
        };
        var wordRange = H.locate(info);
        info.text = wordRange ? wordRange.toString() : range.toString();
        return info;
    };

    /** The Rangy range of a cite in this chapter's text, or null when it is not found. */
    H.locate = function (info) {
        var R = reader();
        var rangy = initRangy();
        var startParagraph = R.paragraphs[parseInt(info.startPId, 10)];
        var endParagraph = R.paragraphs[parseInt(info.endPId, 10)];
        if (!startParagraph || !endParagraph) {
            return null;
        }
        var start = findWord(startParagraph.textContent, info.startWord, parseInt(info.startOccCount, 10) || 0);
        var end = findWord(endParagraph.textContent, info.endWord, parseInt(info.endOccCount, 10) || 0);
        if (!start || !end) {
            return null;
        }
        var from = domPosition(startParagraph, start.start);
        var to = domPosition(endParagraph, end.end);
        if (!from || !to) {
            return null;
        }
        var range = rangy.createRange();
        range.setStart(from.node, from.offset);
        range.setEnd(to.node, to.offset);
        return range.collapsed ? null : range;
    };

    function highlightElements(name) {
        var result = [];
        var all = document.getElementsByClassName(HIGHLIGHT_CLASS);
        for (var i = 0; i < all.length; i++) {
            if (all[i].getAttribute(HIGHLIGHT_ATTRIBUTE) === name) {
                result.push(all[i]);
            }
        }
        return result;
    }

    /** Marks the cite's text with highlight spans. */
    H.apply = function (info) {
        if (!info || highlightElements(info.selectionName).length > 0) {
            return;
        }
        var range = H.locate(info);
        if (!range) {
            return;
        }
        range.splitBoundaries();
        var nodes = range.getNodes([3]);
        for (var i = 0; i < nodes.length; i++) {
            var node = nodes[i];
            if (!node.nodeValue || !node.parentNode) {
                continue;
            }
            var span = document.createElementNS('http://www.w3.org/1999/xhtml', 'span');
            span.setAttribute('class', HIGHLIGHT_CLASS);
            span.setAttribute(HIGHLIGHT_ATTRIBUTE, info.selectionName);
            if (info.contentColor !== undefined && info.contentColor !== null) {
                span.style.backgroundColor = reader().cssColor(info.contentColor);
            }
            node.parentNode.insertBefore(span, node);
            span.appendChild(node);
        }
    };

    /** Removes the highlight spans of one cite (by name), or of all cites without a name. */
    H.remove = function (name) {
        var spans = Array.prototype.slice.call(document.getElementsByClassName(HIGHLIGHT_CLASS));
        for (var i = 0; i < spans.length; i++) {
            var span = spans[i];
            if (name !== undefined && span.getAttribute(HIGHLIGHT_ATTRIBUTE) !== name) {
                continue;
            }
            var parent = span.parentNode;
            while (span.firstChild) {
                parent.insertBefore(span.firstChild, span);
            }
            parent.removeChild(span);
            parent.normalize();
        }
    };

    function listener() {
        return window.JavaScriptListener;
    }

    window.getHighlightedContentInfo = function () {
        var R = reader();
        try {
            var selection = window.getSelection();
            var info = null;
            if (selection && selection.rangeCount > 0 && !selection.isCollapsed) {
                info = H.describe(selection.getRangeAt(0));
                selection.removeAllRanges();
                H.apply(info);
            }
            listener().contentHighlighted(info ? JSON.stringify(info) : 'null');
        } catch (e) {
            R.reportError(e);
        }
    };

    window.loadHighlightsData = function (json) {
        try {
            var list = reader().parse(json) || [];
            H.remove();
            for (var i = 0; i < list.length; i++) {
                H.apply(list[i]);
            }
        } catch (e) {
            reader().reportError(e);
        }
    };

    window.removeHighlight = function (json) {
        try {
            var info = reader().parse(json);
            if (info) {
                H.remove(info.selectionName);
            }
        } catch (e) {
            reader().reportError(e);
        }
    };

    window.goToContentInfo = function (json) {
        var R = reader();
        try {
            if (!R.ready()) {
                return;
            }
            var info = R.parse(json);
            var spans = info ? highlightElements(info.selectionName) : [];
            var page;
            if (spans.length > 0) {
                page = R.pageOfElement(spans[0]);
            } else {
                var range = info ? H.locate(info) : null;
                if (range) {
                    var nativeRange = document.createRange();
                    nativeRange.setStart(range.startContainer, range.startOffset);
                    nativeRange.setEnd(range.endContainer, range.endOffset);
                    page = R.pageOfX(nativeRange.getBoundingClientRect().left);
                } else {
                    page = info && info.pageNo ? info.pageNo : R.currentPage;
                }
            }
            R.showPage(page);
            R.navigationFinished();
        } catch (e) {
            R.reportError(e);
        }
    };
})(EPubHighlights);
