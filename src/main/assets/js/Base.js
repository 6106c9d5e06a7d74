/*
 * Reader script of the e-book reader library, run in every chapter page of the reader view and of
 * the indexer view (after jQuery, Rangy, the selection scripts and before base_post_kitkat.js or
 * base_pre_kitkat.js, which supply EPubReader.platform).
 *
 * It lays the chapter out in pages of the view's size with CSS columns, applies the reader
 * settings, moves between pages and reports to the app through window.JavaScriptListener:
 * chapterSectionsPageNumbersCalculated("1,5,9"), setChapterPageCount(n), setChapterCurrentPage(n),
 * initializationFinished(), saveCurrentParagraphInfo(json), onNavigationFinished(),
 * onAllJSExecuted(), navigationTargetUpdated(json), urlClicked(href), imageClicked(src),
 * showBusyToast() and error(message). Pages are counted from 1 within the chapter.
 *
 * A position in the chapter is a paragraph info: {"order": index of the paragraph in the chapter,
 * "id": its element id or null, "percent": the part of the paragraph laid out before the page}.
 */
var EPubReader = window.EPubReader || {};
window.EPubReader = EPubReader;

(function (R, $) {
    'use strict';

    var STYLE_CSS_ID = 'epubreader-css';
    var STYLE_LAYOUT_ID = 'epubreader-layout';
    var PARAGRAPH_SELECTOR = 'p,h1,h2,h3,h4,h5,h6,li,pre,dt,dd,th,td,caption,figcaption,blockquote,div,img,svg,table';
    var GENERIC_FAMILIES = ['serif', 'sans-serif', 'monospace', 'cursive', 'fantasy'];
    var FONT_WAIT_MS = 3000;

    R.pageWidth = 0;
    R.pageHeight = 0;
    R.pageCount = 1;
    R.currentPage = 1;
    R.settings = {};
    R.sectionIds = null;
    R.paragraphs = [];
    R.initialized = false;

    function listener() {
        return window.JavaScriptListener;
    }

    R.reportError = function (e) {
        var l = listener();
        var message = (e && e.stack) ? e.stack : String(e);
        if (l) {
            l.error('' + message);
        }
    };

    /** Wraps a function called by the app, so a script error reaches JavaScriptListener.error. */
    R.guard = function (fn) {
        return function () {
            try {
                return fn.apply(this, arguments);
            } catch (e) {
                R.reportError(e);
            }
        };
    };

    R.parse = function (json) {
        if (json === null || json === undefined || json === '') {
            return null;
        }
        return typeof json === 'string' ? JSON.parse(json) : json;
    };

    /** Device pixels (the app sends dp and sp values already multiplied by the density) to CSS pixels. */
    function cssPx(value) {
        return (Number(value) || 0) / (window.devicePixelRatio || 1);
    }

    /** Signed 32-bit ARGB from Java to a CSS colour. */
    R.cssColor = function (argb) {
        var c = argb >>> 0;
        return 'rgba(' + ((c >>> 16) & 255) + ',' + ((c >>> 8) & 255) + ',' + (c & 255) + ','
            + (((c >>> 24) & 255) / 255).toFixed(3) + ')';
    };

    function cssFamily(name) {
        if (GENERIC_FAMILIES.indexOf(name) >= 0) {
            return name;
        }
        return '"' + name.replace(/"/g, '') + '",serif';
    }

    function setStyle(id, css) {
        var style = document.getElementById(id);
        if (!style) {
            style = document.createElementNS('http://www.w3.org/1999/xhtml', 'style');
            style.setAttribute('id', id);
            style.setAttribute('type', 'text/css');
            (document.head || document.getElementsByTagName('head')[0] || document.documentElement).appendChild(style);
        }
        style.textContent = css;
    }

    function margins() {
        var a = R.settings.READER_SPACING_APPEARANCE;
        var m = (a && a.margins) || {};
        return {left: cssPx(m.left), top: cssPx(m.top), right: cssPx(m.right), bottom: cssPx(m.bottom)};
    }

    /** The CSS of the page layout and of the settings, rebuilt whenever one of them changes. */
    function buildCss() {
        var s = R.settings;
        var W = R.pageWidth;
        var H = R.pageHeight;
        var m = margins();
        var spacing = s.PAGE_SPACING_APPEARANCE || {};
        var columns = Math.max(1, spacing.columns || 1);
        var columnGap = cssPx(spacing.columnGap);
        // Every column is followed by a gap of the side margins, so one page (columns x (column + gap))
        // is exactly the view's width and page n starts at (n - 1) * width.
        var sideLeft = m.left + columnGap / 2;
        var sideRight = m.right + columnGap / 2;
        var contentHeight = Math.max(1, H - m.top - m.bottom);
        var rules = [];

        rules.push('html{margin:0!important;padding:0!important;width:' + W + 'px!important;height:' + H
            + 'px!important;max-width:none!important;overflow:hidden!important;}');
        rules.push('body{margin:0!important;box-sizing:content-box!important;width:auto!important;max-width:none!important;'
            + 'min-height:0!important;height:' + contentHeight + 'px!important;padding:' + m.top + 'px ' + sideRight + 'px '
            + m.bottom + 'px ' + sideLeft + 'px!important;' + R.platform.columnCss(columns, sideLeft + sideRight) + '}');
        rules.push('body img,body svg,body video{max-width:100%!important;max-height:' + contentHeight + 'px!important;}');

        if (s.FONT_SIZE && s.FONT_SIZE.size) {
            // The size is a percentage of the default text size, sent in sp.
            rules.push('html{font-size:' + cssPx(s.FONT_SIZE.size).toFixed(2) + '%!important;}');
        }
        if (s.FONT_FAMILY && s.FONT_FAMILY.familyName) {
            rules.push('body,body *:not(pre):not(code):not(kbd):not(samp){font-family:' + cssFamily(s.FONT_FAMILY.familyName)
                + '!important;}');
        }
        if (s.TEXT_ALIGNMENT && s.TEXT_ALIGNMENT.textAlign) {
            rules.push('body p,body li,body div,body blockquote,body dd,body dt{text-align:' + s.TEXT_ALIGNMENT.textAlign
                + '!important;}');
        }
        if (s.LINE_HEIGHT && s.LINE_HEIGHT.lineHeight && s.LINE_HEIGHT.lineHeight.value) {
            var lh = s.LINE_HEIGHT.lineHeight;
            rules.push('body,body p,body li,body div,body span,body blockquote,body dd,body dt{line-height:' + lh.value
                + (lh.unit || '') + '!important;}');
        }
        if (s.PARAGRAPH_SPACING && s.PARAGRAPH_SPACING.bottomMargin !== undefined) {
            rules.push('body p{margin-bottom:' + cssPx(s.PARAGRAPH_SPACING.bottomMargin) + 'px!important;}');
        }
        var mode = s.READER_COLOR_APPEARANCE_MODE;
        if (mode) {
            if (mode.applyBackgroundColor) {
                rules.push('html,body{background-color:' + R.cssColor(mode.backgroundColor) + '!important;}');
            }
            if (mode.applyTextColor) {
                rules.push('body,body *{color:' + R.cssColor(mode.textColor) + '!important;}');
                rules.push('body blockquote,body blockquote *{color:' + R.cssColor(mode.quoteColor) + '!important;}');
                rules.push('body aside,body aside *,body .note,body .footnote{color:' + R.cssColor(mode.noteColor)
                    + '!important;}');
            }
            if (mode.applyLinkColor) {
                rules.push('body a,body a *{color:' + R.cssColor(mode.linkColor) + '!important;}');
            }
            if (mode.selectionColor !== undefined && mode.selectionColor !== null) {
                rules.push('::selection{background:' + R.cssColor(mode.selectionColor) + ';}');
            }
        }
        return rules.join('\n');
    }

    /** The publisher's own styles (the book's style sheets) are on unless EDITORS_STYLE is false. */
    function applyEditorsStyle() {
        var setting = R.settings.EDITORS_STYLE;
        var enabled = !(setting && setting.value === false);
        var sheets = document.styleSheets;
        for (var i = 0; i < sheets.length; i++) {
            var owner = sheets[i].ownerNode;
            var id = owner && owner.getAttribute ? owner.getAttribute('id') : null;
            if (id !== STYLE_CSS_ID && id !== STYLE_LAYOUT_ID && id !== 'epubreader-selection-style') {
                sheets[i].disabled = !enabled;
            }
        }
    }

    R.applyStyles = function () {
        if (!R.platform) {
            return;
        }
        setStyle(STYLE_LAYOUT_ID, buildCss());
        applyEditorsStyle();
    };

    /** Runs fn once the fonts the styles need are loaded (or at the latest after FONT_WAIT_MS). */
    function whenReady(fn) {
        var done = false;
        var run = function () {
            if (!done) {
                done = true;
                R.guard(fn)();
            }
        };
        R.applyStyles();
        // Forces a layout, so the fonts it needs start loading.
        void document.body.offsetHeight;
        if (document.fonts && document.fonts.status === 'loading' && document.fonts.ready) {
            document.fonts.ready.then(run, run);
            setTimeout(run, FONT_WAIT_MS);
        } else {
            run();
        }
    }

    function layout() {
        R.applyStyles();
        void document.body.offsetHeight;
        R.pageCount = Math.max(1, Math.ceil((R.platform.scrollWidth() - 1) / R.pageWidth));
    }

    /** The page (from 1) that shows the point at x, in viewport coordinates of the current page. */
    R.pageOfX = function (x) {
        var page = Math.floor((x + R.platform.scrollX() + 1) / R.pageWidth) + 1;
        return Math.min(Math.max(page, 1), R.pageCount);
    };

    R.pageOfElement = function (element) {
        if (!element) {
            return 1;
        }
        var rects = element.getClientRects();
        var rect = rects.length > 0 ? rects[0] : element.getBoundingClientRect();
        return R.pageOfX(rect.left);
    };

    /** The blocks that hold text or images and hold no other such block, in document order. */
    function collectParagraphs() {
        var blocks = $(document.body).find(PARAGRAPH_SELECTOR);
        return blocks.filter(function () {
            return $(this).find(PARAGRAPH_SELECTOR).length === 0
                && (this.tagName.toLowerCase() === 'img' || this.tagName.toLowerCase() === 'svg'
                    || $.trim($(this).text()).length > 0);
        }).get();
    }

    /** The paragraph info of the first paragraph shown on the current page. */
    R.currentParagraphInfo = function () {
        var pageLeft = (R.currentPage - 1) * R.pageWidth;
        var scrollX = R.platform.scrollX();
        for (var i = 0; i < R.paragraphs.length; i++) {
            var rects = R.paragraphs[i].getClientRects();
            for (var j = 0; j < rects.length; j++) {
                var left = rects[j].left + scrollX;
                if (left >= pageLeft - 1 && left < pageLeft + R.pageWidth - 1) {
                    return {order: i, id: R.paragraphs[i].getAttribute('id') || null, percent: j / rects.length};
                }
            }
        }
        return {order: 0, id: null, percent: 0};
    };

    /** The page of a paragraph info: by element id, else by order; page 1 when neither is found. */
    R.pageOfParagraphInfo = function (info) {
        if (!info) {
            return 1;
        }
        var element = info.id ? document.getElementById(info.id) : null;
        if (!element && info.order >= 0 && info.order < R.paragraphs.length) {
            element = R.paragraphs[info.order];
        }
        if (!element) {
            return 1;
        }
        var rects = element.getClientRects();
        if (info.percent > 0 && rects.length > 1) {
            var index = Math.min(rects.length - 1, Math.round(info.percent * rects.length));
            return R.pageOfX(rects[index].left);
        }
        return R.pageOfElement(element);
    };

    /** An element by a section id, written for jQuery (with '.' and ':' escaped) or plain. */
    function findSection(id) {
        var element = null;
        try {
            element = $('#' + id).get(0);
        } catch (e) {
            element = null;
        }
        return element || document.getElementById(String(id).replace(/\\(.)/g, '$1'));
    }

    function saveCurrentParagraphInfo() {
        var l = listener();
        if (l) {
            l.saveCurrentParagraphInfo(JSON.stringify(R.currentParagraphInfo()));
        }
    }

    /** Shows the page and reports it, with the position to resume at. */
    R.showPage = function (page) {
        R.currentPage = Math.min(Math.max(page | 0, 1), R.pageCount);
        R.platform.scrollTo((R.currentPage - 1) * R.pageWidth);
        var l = listener();
        if (l) {
            l.setChapterCurrentPage(R.currentPage);
        }
        saveCurrentParagraphInfo();
    };

    R.navigationFinished = function () {
        var l = listener();
        if (l) {
            l.onNavigationFinished();
        }
    };

    /** Navigation before the chapter is laid out is refused with the busy message. */
    R.ready = function () {
        if (!R.initialized) {
            var l = listener();
            if (l) {
                l.showBusyToast();
            }
        }
        return R.initialized;
    };

    /** Reports the section start pages, the page count and the current page, in this order. */
    function reportLayout() {
        var l = listener();
        if (!l) {
            return;
        }
        var pages = [];
        if (R.sectionIds) {
            for (var i = 0; i < R.sectionIds.length; i++) {
                var section = findSection(R.sectionIds[i]);
                pages.push(section ? R.pageOfElement(section) : 1);
            }
        }
        l.chapterSectionsPageNumbersCalculated(pages.join(','));
        l.setChapterPageCount(R.pageCount);
        l.setChapterCurrentPage(R.currentPage);
    }

    /** Lays the chapter out again (after a settings change) and stays at the same paragraph. */
    function relayout() {
        var info = R.initialized ? R.currentParagraphInfo() : null;
        whenReady(function () {
            layout();
            R.currentPage = R.pageOfParagraphInfo(info);
            R.platform.scrollTo((R.currentPage - 1) * R.pageWidth);
            reportLayout();
            saveCurrentParagraphInfo();
        });
    }

    function onClick(event) {
        var l = listener();
        var link = $(event.target).closest('a').get(0);
        if (link && link.getAttribute('href')) {
            event.preventDefault();
            event.stopPropagation();
            if (l) {
                l.urlClicked(R.linkTarget(link.href || link.getAttribute('href')));
            }
            return;
        }
        var image = $(event.target).closest('img').get(0);
        if (image && l) {
            l.imageClicked(image.src);
        }
    }

    /**
     * A link into the book is reported as the file's path in the book (with its #fragment), any
     * other link (http, https, mailto) as it stands.
     */
    R.linkTarget = function (href) {
        var origin = location.protocol + '//' + location.host + '/';
        if (href.indexOf(origin) !== 0) {
            return href;
        }
        var rest = href.substring(origin.length);
        var hash = rest.indexOf('#');
        var path = hash >= 0 ? rest.substring(0, hash) : rest;
        var fragment = hash >= 0 ? rest.substring(hash) : '';
        var query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return decodeURIComponent(path) + decodeURIComponent(fragment);
    };

    // ---- Functions called by the app (JavaScriptFunctions) ----

    window.setCssText = R.guard(function (css) {
        setStyle(STYLE_CSS_ID, css || '');
    });

    window.initialize = R.guard(function (width, height) {
        var ratio = window.devicePixelRatio || 1;
        R.pageWidth = width > 0 ? width / ratio : window.innerWidth;
        R.pageHeight = height > 0 ? height / ratio : window.innerHeight;
    });

    window.loadSettings = R.guard(function (json) {
        var settings = R.parse(json);
        R.settings = (settings && settings.values) || {};
        if (R.initialized) {
            relayout();
        } else {
            R.applyStyles();
        }
    });

    window.initializeData = R.guard(function (sectionIds) {
        R.sectionIds = sectionIds || null;
        if (!R.pageWidth) {
            window.initialize(0, 0);
        }
        whenReady(function () {
            R.paragraphs = collectParagraphs();
            if (!R.clickHandlerAdded) {
                R.clickHandlerAdded = true;
                document.addEventListener('click', onClick, true);
            }
            layout();
            R.currentPage = 1;
            R.platform.scrollTo(0);
            var l = listener();
            reportLayout();
            R.initialized = true;
            if (l) {
                l.initializationFinished();
            }
        });
    });

    window.currentParagraphInfoChanged = R.guard(function () {
        saveCurrentParagraphInfo();
    });

    window.notifyAllJSExecuted = R.guard(function () {
        var l = listener();
        if (l) {
            l.onAllJSExecuted();
        }
    });

    window.nextPage = R.guard(function () {
        if (R.ready() && R.currentPage < R.pageCount) {
            R.showPage(R.currentPage + 1);
        }
    });

    window.previousPage = R.guard(function () {
        if (R.ready() && R.currentPage > 1) {
            R.showPage(R.currentPage - 1);
        }
    });

    window.lastPage = R.guard(function () {
        if (R.ready()) {
            R.showPage(R.pageCount);
            R.navigationFinished();
        }
    });

    window.goToPage = R.guard(function (page) {
        if (R.ready()) {
            R.showPage(page);
            R.navigationFinished();
        }
    });

    window.goToParagraphInfo = R.guard(function (json) {
        if (R.ready()) {
            R.showPage(R.pageOfParagraphInfo(R.parse(json)));
            R.navigationFinished();
        }
    });

    window.goToElement = R.guard(function (id) {
        if (R.ready()) {
            R.showPage(R.pageOfElement(document.getElementById(id) || findSection(id)));
            R.navigationFinished();
        }
    });

    /** Answers with the target and its page in this chapter under the key (the orientation). */
    window.refreshNavigationTargetPage = R.guard(function (json, key) {
        var target = R.parse(json);
        var l = listener();
        if (!target || !l || !R.initialized) {
            return;
        }
        target.page = target.page || {};
        target.page[String(key)] = R.pageOfParagraphInfo(target.paragraphInfo);
        l.navigationTargetUpdated(JSON.stringify(target));
    });

    function settingSetter(key, relayoutNeeded) {
        return R.guard(function (json) {
            R.settings[key] = R.parse(json);
            if (R.initialized && relayoutNeeded) {
                relayout();
            } else {
                R.applyStyles();
            }
        });
    }

    window.setFontSize = settingSetter('FONT_SIZE', true);
    window.setFontFamily = settingSetter('FONT_FAMILY', true);
    window.setTextAlignment = settingSetter('TEXT_ALIGNMENT', true);
    window.setTextLinesSpacing = settingSetter('LINE_HEIGHT', true);
    window.setParagraphSpacing = settingSetter('PARAGRAPH_SPACING', true);
    window.setPageSpacingAppearance = settingSetter('PAGE_SPACING_APPEARANCE', true);
    window.setReaderSpacingAppearance = settingSetter('READER_SPACING_APPEARANCE', true);
    window.setColorMode = settingSetter('READER_COLOR_APPEARANCE_MODE', false);

    window.setEditorsStyles = R.guard(function (enabled) {
        R.settings.EDITORS_STYLE = {value: enabled === true || enabled === 'true'};
        if (R.initialized) {
            relayout();
        } else {
            R.applyStyles();
        }
    });
})(EPubReader, window.jQuery);
