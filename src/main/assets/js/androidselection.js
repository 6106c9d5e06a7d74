/*
 * Text selection in the e-book reader's chapter pages (android.selection), driven by
 * TextSelectionSupport through the navigation layer's long press and the touches after it. Points
 * are CSS pixels of the visible page. Uses Rangy and its serializer.
 *
 * Called by the app: android.selection.startTouch(x, y) then longTouch() select the word at the
 * point; setStartPos(x, y) / setEndPos(x, y) move one end of the selection; clearSelection()
 * removes it; restoreStartEndPos() puts back the selection as it was last reported.
 * Reports to window.TextSelection: startSelectionMode(), selectionChanged(range, text,
 * handleBounds) with the range serialized by Rangy and the bounds as JSON {left, top, right,
 * bottom}, endSelectionMode(), jsError(message), jsLog(message).
 */
window.android = window.android || {};

android.selection = (function () {
    'use strict';

    var S = {};
    var touchX = 0;
    var touchY = 0;
    var lastSerializedRange = null;

    function bridge() {
        return window.TextSelection;
    }

    function rangy() {
        if (window.rangy && !window.rangy.initialized) {
            window.rangy.init();
        }
        return window.rangy;
    }

    function error(e) {
        var b = bridge();
        if (b) {
            b.jsError('' + ((e && e.stack) ? e.stack : e));
        }
    }

    function log(message) {
        var b = bridge();
        if (b) {
            b.jsLog('' + message);
        }
    }

    /** A collapsed DOM range at the point, or null. */
    function caretAt(x, y) {
        if (document.caretRangeFromPoint) {
            return document.caretRangeFromPoint(x, y);
        }
        if (document.caretPositionFromPoint) {
            var position = document.caretPositionFromPoint(x, y);
            if (position) {
                var range = document.createRange();
                range.setStart(position.offsetNode, position.offset);
                range.collapse(true);
                return range;
            }
        }
        return null;
    }

    function currentRange() {
        var selection = rangy().getSelection();
        return selection.rangeCount > 0 ? selection.getRangeAt(0) : null;
    }

    function select(range) {
        var selection = rangy().getSelection();
        selection.removeAllRanges();
        selection.addRange(range);
    }

    /** Bounds of the selection: left/top of its first line box, right/bottom of its last one. */
    function bounds(range) {
        var nativeRange = document.createRange();
        nativeRange.setStart(range.startContainer, range.startOffset);
        nativeRange.setEnd(range.endContainer, range.endOffset);
        var rects = nativeRange.getClientRects();
        if (rects.length === 0) {
            var box = nativeRange.getBoundingClientRect();
            return {left: box.left, top: box.top, right: box.right, bottom: box.bottom};
        }
        var first = rects[0];
        var last = rects[rects.length - 1];
        return {left: first.left, top: first.top, right: last.right, bottom: last.bottom};
    }

    function notifyChanged() {
        var range = currentRange();
        var b = bridge();
        if (!range || range.collapsed || !b) {
            return;
        }
        lastSerializedRange = rangy().serializeRange(range, true, document.body);
        b.selectionChanged(lastSerializedRange, range.toString(), JSON.stringify(bounds(range)));
    }

    S.startTouch = function (x, y) {
        touchX = x;
        touchY = y;
    };

    /** Selects the word under the point of the last touch and starts selection mode. */
    S.longTouch = function () {
        try {
            var caret = caretAt(touchX, touchY);
            var node = caret ? caret.startContainer : null;
            if (!node || node.nodeType !== 3) {
                log('No text at ' + touchX + ',' + touchY);
                bridge().endSelectionMode();
                return;
            }
            var text = node.nodeValue;
            var start = caret.startOffset;
            var end = caret.startOffset;
            while (start > 0 && /\S/.test(text.charAt(start - 1))) {
                start--;
            }
            while (end < text.length && /\S/.test(text.charAt(end))) {
                end++;
            }
            if (start === end) {
                log('No word at ' + touchX + ',' + touchY);
                bridge().endSelectionMode();
                return;
            }
            var range = rangy().createRange();
            range.setStart(node, start);
            range.setEnd(node, end);
            select(range);
            bridge().startSelectionMode();
            notifyChanged();
        } catch (e) {
            error(e);
        }
    };

    /** Moves one end of the selection to the point; the ends never cross. */
    function moveEnd(x, y, isStart) {
        try {
            var range = currentRange();
            var caret = caretAt(x, y);
            if (!range || !caret) {
                return;
            }
            var moved = range.cloneRange();
            if (isStart) {
                moved.setStart(caret.startContainer, caret.startOffset);
            } else {
                moved.setEnd(caret.startContainer, caret.startOffset);
            }
            if (!moved.collapsed) {
                select(moved);
                notifyChanged();
            }
        } catch (e) {
            error(e);
        }
    }

    S.setStartPos = function (x, y) {
        moveEnd(x, y, true);
    };

    S.setEndPos = function (x, y) {
        moveEnd(x, y, false);
    };

    S.restoreStartEndPos = function () {
        try {
            if (lastSerializedRange) {
                select(rangy().deserializeRange(lastSerializedRange, document.body));
            }
        } catch (e) {
            error(e);
        }
    };

    S.clearSelection = function () {
        try {
            var selection = window.getSelection();
            if (selection) {
                selection.removeAllRanges();
            }
            lastSerializedRange = null;
            if (bridge()) {
                bridge().endSelectionMode();
            }
        } catch (e) {
            error(e);
        }
    };

    return S;
})();
