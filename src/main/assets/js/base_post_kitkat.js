/*
 * Platform part of the reader script for Chromium-based WebViews (Android 4.4 and later, where the
 * app runs scripts with evaluateJavascript): unprefixed CSS columns, and the document scrolled
 * through its scrolling element. Run after Base.js.
 */
(function (R) {
    'use strict';

    function scrollingElement() {
        return document.scrollingElement || document.documentElement;
    }

    R.platform = {
        /** Declarations that lay the body out in the given number of columns per page. */
        columnCss: function (columns, gap) {
            return 'column-count:' + columns + '!important;column-gap:' + gap + 'px!important;'
                + 'column-fill:auto!important;overflow:visible!important;';
        },
        scrollTo: function (x) {
            scrollingElement().scrollLeft = x;
            window.scrollTo(x, 0);
        },
        scrollX: function () {
            return window.pageXOffset || scrollingElement().scrollLeft || 0;
        },
        scrollWidth: function () {
            return Math.max(scrollingElement().scrollWidth, document.body.scrollWidth);
        }
    };
})(window.EPubReader);
