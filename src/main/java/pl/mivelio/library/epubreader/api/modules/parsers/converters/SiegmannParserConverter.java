package pl.mivelio.library.epubreader.api.modules.parsers.converters;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.mivelio.library.epubreader.api.models.Chapter;
import pl.mivelio.library.epubreader.api.models.ChapterSection;
import pl.mivelio.library.epubreader.api.models.DateType;
import pl.mivelio.library.epubreader.api.models.Person;
import pl.mivelio.library.epubreader.api.models.TocChapter;
import nl.siegmann.epublib.domain.Author;
import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.Date;
import nl.siegmann.epublib.domain.Identifier;
import nl.siegmann.epublib.domain.MediaType;
import nl.siegmann.epublib.domain.Metadata;
import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.domain.SpineReference;
import nl.siegmann.epublib.domain.TOCReference;
import nl.siegmann.epublib.epub.EpubReader;
import nl.siegmann.epublib.service.MediatypeService;
import pl.mivelio.library.epubreader.internal.text.EPubDateFormat;

/**
 * This converter can be used to parse ePub files using
 * {@link EpubReader} and transform into
 * {@link pl.mivelio.library.epubreader.api.models.Book}.
 */
public class SiegmannParserConverter extends AbstractConverter<Book> {

    /**
     * Media type name used for resources that have no media type.
     */
    public static final String APPLICATION_XHTML_XML_VALUE = "application/xhtml+xml";

    /**
     * Path of the file read by parse, for convert: epublib's book does not keep it.
     */
    private String mFilePath;

    @Override
    protected Book parse(final String filePath) throws IOException {
        final EpubReader epubReader = new EpubReader();
        // The file path is kept so convert can copy it to the result.
        final net.sf.jazzlib.ZipFile zipFile = new net.sf.jazzlib.ZipFile(filePath);
        final Book converted;
        try {
            converted = epubReader.readEpubLazy(zipFile, ENCODING_UTF_8);
        } finally {
            zipFile.close();
        }
        mFilePath = filePath;
        return converted;
    }

    @Override
    protected pl.mivelio.library.epubreader.api.models.Book convert(
            final
            Book from) {
        final pl.mivelio.library.epubreader.api.models.Book to = new pl.mivelio.library.epubreader.api.models.Book();

        to.setFilePath(mFilePath);
        // epublib keeps hrefs relative to the OPF folder and the OPF href as its full zip path, so
        // a resource's zip entry path is the OPF folder followed by its href.
        final String opfHref = from.getOpfResource().getHref();
        final String opfFolder = opfHref.substring(0, opfHref.lastIndexOf('/') + 1);

        // set cover image resource id
        if (from.getCoverImage() != null) {
            // An explicitly declared cover wins. Otherwise the cover is guessed from image file
            // names.
            to.setBookCoverResourceId(from.getCoverImage().getId());
        } else {
            final Resource possibleCoverRes = tryToFindCoverResource(from);
            if (possibleCoverRes != null) {
                to.setBookCoverResourceId(possibleCoverRes.getId());
            }
        }

        // -----------------------------------------

        // ***** Fill chapters info and set book content *****

        for (final SpineReference spR : from.getSpine().getSpineReferences()) {
            // the resource id is added to the correct sequence of book content
            to.getBookContent().add(spR.getResourceId());

            // the chapter is added to the epub resource map
            final Chapter chapter = new Chapter(spR.getResource().getId(),
                spR.getResource().getHref(), opfFolder + spR.getResource()
                    .getHref(), spR.getResource().getInputEncoding(),
                spR.getResource().getMediaType().getName(), spR.getResource()
                    .getSize(),
                spR.getResource().getTitle());
            // Chapters are keyed by spine resource id. The table of contents pass looks chapters
            // up by this id, and the resource pass below skips ids already present.
            to.getResources().put(spR.getResourceId(), chapter);

        }

        // builds table of content and fills sections of all the Chapters
        final List<TOCReference> tc = from.getTableOfContents()
            .getTocReferences();

        // This runs after all chapters exist, because sections are attached to Chapter objects
        // found by id. Root entries have no parent and get sequence 0 and depth 0.
        for (int i = 0; i < tc.size(); i++) {
            // add new chapters and sections to the table of content
            addTocChaptersAndSections(to, null, tc.get(i), null, 0, 0);

        }

        // -----------------------------------------

        // ***** adds supplementary resources to the EPub.resources *****

        for (Resource resour : from.getResources().getResourceMap().values()) {
            // supplementary resources are added only when the book has an ncx file
            if (from.getNcxResource() == null || resour == null) {
                // Without an ncx file, no supplementary resources are added at all. Null map
                // values are skipped.
                continue;
            }

            // if the resource is a chapter skip it
            if (to.getResources().containsKey(resour.getId())) {
                continue;
            }

            // skip ncx and opf files
            if (resour.getId().equals(from.getNcxResource().getId()) || resour
                    .getId().equals(from.getOpfResource().getId())) {
                // The ncx and opf files are stored separately below, not among the resources.
                continue;
            }
            // add the resource to Epublib.resources
            to.getResources().put(
                resour.getId(),
                new pl.mivelio.library.epubreader.api.models.Resource(
                    resour.getId(), resour.getHref(), opfFolder + resour
                            .getHref(), resour
                            .getInputEncoding(),
                    // unknown media type falls back to xhtml
                    resour.getMediaType() != null ? resour.getMediaType()
                            .getName() : APPLICATION_XHTML_XML_VALUE, resour
                            .getSize()));
        }

        // -----------------------------------------

        // ***** add ncx and opf resources *****

        final Resource ncxResource = from.getNcxResource();
        // The ncx file is optional and is set only when present.
        if (ncxResource != null)
            to.setNcxFile(new pl.mivelio.library.epubreader.api.models.Resource(
                ncxResource.getId(), ncxResource.getHref(), opfFolder + ncxResource
                        .getHref(), ncxResource
                        .getInputEncoding(), ncxResource.getMediaType()
                        .getName(), ncxResource.getSize()));

        final Resource opfResource = from.getOpfResource();
        to.setOpfFile(new pl.mivelio.library.epubreader.api.models.Resource(
            opfResource.getId(),
            opfResource.getHref(),
            opfResource.getHref(),
            opfResource.getInputEncoding(),
            // unknown media type falls back to xhtml
            opfResource.getMediaType() != null ? opfResource.getMediaType()
                    .getName() : APPLICATION_XHTML_XML_VALUE,
            opfResource.getSize()));

        // -----------------------------------------

        // ***** fill metadata *****
        // metadata objects from third party libraries are transformed into
        // native format (objects) without 3rd party objects inside

        // EBook language and country

        final Metadata md = from.getMetadata();
        // "en-US" gives language "en" and country "US". "en" gives only the language code.
        final String[] language = md.getLanguage().split("-");
        to.setLanguageCode(language[0]);
        if (language.length > 1) {
            to.setCountryCode(language[1]);
        }

        // EBook authors and contributors

        for (Author auth : md.getAuthors()) {
            to.getAuthors().add(
                new Person(auth.getFirstname(), auth.getLastname(), auth
                        .getRelator().getCode()));
        }

        for (Author contrib : md.getContributors()) {
            to.getContributors().add(
                new Person(contrib.getFirstname(), contrib
                        .getLastname(), contrib.getRelator().getCode()));
        }

        // EBook titles and publishers

        for (String title : md.getTitles()) {
            to.getTitles().add(title);
        }

        for (String publisher : md.getPublishers()) {
            to.getPublishers().add(publisher);
        }

        // EBook Identifiers

        for (Identifier identifier : md.getIdentifiers()) {
            to.getIdentifiers()
                    .add(new pl.mivelio.library.epubreader.api.models.Identifier(identifier
                            .getScheme(), identifier.getValue()));
        }

        // EBook dates

        for (Date date : md.getDates()) {
            // A date that fails to parse is skipped, and the remaining dates are still added.
            try {
                pl.mivelio.library.epubreader.api.models.Date nd = EPubDateFormat.parseDate(date
                        .getValue());
                // The date type is set only when an event is given.
                if (date.getEvent() != null) {
                    nd.setDateType(DateType.fromString(date.getEvent()
                            .toString()));
                }
                to.getDates().add(nd);
            } catch (ParseException e) {
                // There occurred a problem with date parsing
                e.printStackTrace();
            }
        }

        return to;

    }

    /**
     * This method adds all the chapters to book. The parent and its children
     * and sections
     * are also added. Process is made recursively.
     * 
     * @param parentId
     *            the identifier of parent
     * @param chap
     *            new chapter
     * @param sections
     *            chapter sections
     */
    private void addTocChaptersAndSections(
            final pl.mivelio.library.epubreader.api.models.Book book,
            final String parentId,
            final TOCReference chap,
            final List<ChapterSection> sections,
            final int sequenceIndex,
            final int depth) {

        // This is null when the entry refers to a resource that is not in the spine.
        final Chapter c = book.getChapterById(chap.getResourceId());

        if (chap.getResourceId() != null) {
            // copy title from table of content to chapter, before the entry's children are visited
            if (c != null && (c.getTitle() == null || c.getTitle().isEmpty())) {
                // A title taken from the chapter resource is kept. Otherwise the first table of
                // contents entry with a title fills it.
                if (chap.getTitle() != null) {
                    c.setTitle(chap.getTitle());
                }
            }

            // if the parent Id and chapter id are equals the chapter refers to
            // section

            if (chap.getResourceId().equals(parentId)) {
                // An entry pointing at its parent's resource is an anchor inside that chapter. It
                // is kept only with a non-empty fragment, and its children are then added as
                // deeper sections of the same chapter.
                final String _parentId = chap.getResourceId();
                if (chap.getFragmentId() != null
                        && chap.getFragmentId().length() > 0) {
                    sections.add(new ChapterSection(chap.getFragmentId(), chap
                            .getResourceId(), chap.getTitle(), sequenceIndex, depth));
                    for (TOCReference chInS : chap.getChildren()) {
                        addTocChaptersAndSections(book, _parentId, chInS, sections,
                                sequenceIndex + 1, depth + 1);

                    }
                }

                // otherwise the chapter is added to toc unless it is already
                // the last entry there or lies outside the spine
            } else {
                final String _parentId;
                // a chapter already at the end of toc, or one outside the spine, keeps the
                // given parent and is not listed
                if (c != null && (book.getToC().size() == 0
                        || !chap.getResourceId().equals(
                            book.getToC().get(book.getToC().size() - 1).getChapterId()))) {
                    book.getToC().add(
                        new TocChapter(parentId, chap.getResourceId(),
                                sequenceIndex));
                    _parentId = chap.getResourceId();
                } else {
                    _parentId = parentId;
                }
                final List<ChapterSection> sects = c != null ? c.getChapterSections()
                        : new ArrayList<ChapterSection>();
                // An entry with a fragment also becomes a depth 0 section of its own chapter.
                if (chap.getFragmentId() != null) {
                    sects.add(new ChapterSection(chap.getFragmentId(), chap
                            .getResourceId(), chap.getTitle(), sequenceIndex, 0));
                }

                // Children always get depth 1 here, whatever this entry's depth. The sequence
                // index grows with nesting, so siblings share one value.
                for (TOCReference chInC : chap.getChildren()) {
                    addTocChaptersAndSections(book, _parentId, chInC, sects,
                        sequenceIndex + 1, 1);
                }
            }

        }

    }

    /**
     * Tries to find cover image resource.
     */
    private Resource tryToFindCoverResource(final Book el) {

        Resource coverImageResult = null;

        // Only GIF, JPG, PNG and SVG resources are considered as covers.
        final MediaType[] imageMediaTypes = new MediaType[] {
                MediatypeService.GIF, MediatypeService.JPG,
                MediatypeService.PNG, MediatypeService.SVG
        };

        final Collection<Resource> imageResources = el.getResources()
                .getResourcesByMediaTypes(imageMediaTypes);

        for (Resource resour : imageResources) {

            // The shortest matching href wins, so "images/cover.jpg" beats
            // "images/cover-large.jpg". On equal length the earlier one is kept.
            if (resour.getHref().matches(REGEX_POSSIBLE_COVER_NAMES)) {
                // choose the shortest cover path
                if (coverImageResult == null
                    || coverImageResult.getHref().length() > resour.getHref()
                            .length()) {
                    coverImageResult = resour;
                }

            }
        }

        // Null when no image href looks like a cover.
        return coverImageResult;
    }

}
