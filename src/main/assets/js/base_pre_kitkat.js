/*
 * Platform part of the reader script for the WebKit-based WebViews before Android 4.4 (where the
 * app runs scripts through javascript: URLs): -webkit- prefixed CSS columns, and the document
 * scrolled through its body. Run after Base.js.
 */
(function (R) {
    'use strict';

    R.platform = {
        /** Declarations that lay the body out in the given number of columns per page. */
        columnCss: function (columns, gap) {
            return '-webkit-column-count:' + columns + '!important;-webkit-column-gap:' + gap + 'px!important;'
                + 'overflow:visible!important;';
        },
        scrollTo: function (x) {
            document.body.scrollLeft = x;
            window.scrollTo(x, 0);
        },
        scrollX: function () {
            return document.body.scrollLeft || window.pageXOffset || 0;
        },
        scrollWidth: function () {
            return document.body.scrollWidth;
        }
    };
})(window.EPubReader);
