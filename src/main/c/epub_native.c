/*
 * libEpubLibraryNativeLib: native part of the e-book reader library.
 *
 * JavaScript.prepareEpubReaderView(...) puts the reader scripts into the page that the reader
 * view has just loaded. The scripts come from the app's assets as byte arrays (UTF-8 text); each
 * one is turned into a Java String and run in the page with the view's
 * evaluateJavascript(String, ValueCallback) (API 19 and up), or with loadUrl("javascript:...")
 * on older systems. The Java side calls initialize and the other reader functions 200 ms later,
 * so the scripts must be in the page by then.
 */
#include <jni.h>
#include <stddef.h>

/* Result codes; the Java side does not check them. */
#define EPUB_NATIVE_OK 0
#define EPUB_NATIVE_ERROR_ARGUMENTS -1
#define EPUB_NATIVE_ERROR_JAVA -2

/* evaluateJavascript came with Android 4.4 (API 19). */
#define API_KITKAT 19

#define JAVASCRIPT_URL_PREFIX "javascript:"

/* Clears a pending Java exception; returns non-zero if there was one. */
static int clear_exception(JNIEnv *env)
{
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return 1;
    }
    return 0;
}

/* android.os.Build.VERSION.SDK_INT, or 0 if it cannot be read. */
static jint get_sdk_int(JNIEnv *env)
{
    jint sdk_int = 0;
    jclass version_class = (*env)->FindClass(env, "android/os/Build$VERSION");
    if (version_class == NULL) {
        clear_exception(env);
        return 0;
    }
    jfieldID sdk_int_field = (*env)->GetStaticFieldID(env, version_class, "SDK_INT", "I");
    if (sdk_int_field == NULL) {
        clear_exception(env);
    } else {
        sdk_int = (*env)->GetStaticIntField(env, version_class, sdk_int_field);
    }
    (*env)->DeleteLocalRef(env, version_class);
    return sdk_int;
}

/*
 * new String(bytes, "UTF-8"). NewStringUTF is not used: it expects modified UTF-8 and would
 * reject scripts holding characters outside the BMP or NUL bytes.
 */
static jstring utf8_bytes_to_string(JNIEnv *env, jbyteArray bytes)
{
    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    if (string_class == NULL) {
        clear_exception(env);
        return NULL;
    }
    jmethodID constructor = (*env)->GetMethodID(env, string_class, "<init>", "([BLjava/lang/String;)V");
    jstring charset = (*env)->NewStringUTF(env, "UTF-8");
    jstring result = NULL;
    if (constructor != NULL && charset != NULL) {
        result = (jstring) (*env)->NewObject(env, string_class, constructor, bytes, charset);
    }
    if (clear_exception(env)) {
        result = NULL;
    }
    if (charset != NULL) {
        (*env)->DeleteLocalRef(env, charset);
    }
    (*env)->DeleteLocalRef(env, string_class);
    return result;
}

/* "javascript:" + script, for loadUrl. */
static jstring to_javascript_url(JNIEnv *env, jstring script)
{
    jstring prefix = (*env)->NewStringUTF(env, JAVASCRIPT_URL_PREFIX);
    if (prefix == NULL) {
        clear_exception(env);
        return NULL;
    }
    jclass string_class = (*env)->GetObjectClass(env, prefix);
    jmethodID concat = (*env)->GetMethodID(env, string_class, "concat", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring result = NULL;
    if (concat != NULL) {
        result = (jstring) (*env)->CallObjectMethod(env, prefix, concat, script);
    }
    if (clear_exception(env)) {
        result = NULL;
    }
    (*env)->DeleteLocalRef(env, string_class);
    (*env)->DeleteLocalRef(env, prefix);
    return result;
}

/*
 * Runs one script in the reader view. A null array (an asset that could not be read) or an
 * empty one is skipped. Returns EPUB_NATIVE_OK or EPUB_NATIVE_ERROR_JAVA.
 */
static int run_script(JNIEnv *env, jobject reader_view, jmethodID evaluate_javascript,
                      jmethodID load_url, jbyteArray script_bytes)
{
    if (script_bytes == NULL || (*env)->GetArrayLength(env, script_bytes) == 0) {
        return EPUB_NATIVE_OK;
    }
    jstring script = utf8_bytes_to_string(env, script_bytes);
    if (script == NULL) {
        return EPUB_NATIVE_ERROR_JAVA;
    }
    int result = EPUB_NATIVE_OK;
    if (evaluate_javascript != NULL) {
        (*env)->CallVoidMethod(env, reader_view, evaluate_javascript, script, (jobject) NULL);
        if (clear_exception(env)) {
            result = EPUB_NATIVE_ERROR_JAVA;
        }
    } else {
        jstring url = to_javascript_url(env, script);
        if (url == NULL) {
            result = EPUB_NATIVE_ERROR_JAVA;
        } else {
            (*env)->CallVoidMethod(env, reader_view, load_url, url);
            if (clear_exception(env)) {
                result = EPUB_NATIVE_ERROR_JAVA;
            }
            (*env)->DeleteLocalRef(env, url);
        }
    }
    (*env)->DeleteLocalRef(env, script);
    return result;
}

/*
 * private native int prepareEpubReaderView(Context applicationContext, EPubReaderView readerView,
 *         int pageIndex, byte[] license, byte[] androidSelectionAsset, byte[] jQueryAsset,
 *         byte[] rangyCoreAsset, byte[] rangySerializerAsset, byte[] selectionAsset, byte[] bAsset,
 *         byte[] jsRequestNewJS, byte[] jsParsingComplete)
 * in pl.mivelio.library.epubreader.internal.javascript.compatibility.JavaScript.
 *
 * The assets are js/androidselection.js, js/jquerymin.js, js/rangycore.js, js/rangyserializer.js,
 * js/selection.js, js/Base.js, js/base_pre_kitkat.js and js/base_post_kitkat.js. They run in the
 * order their dependencies need: jQuery, Rangy core, the Rangy serializer, the selection handles,
 * the highlight functions, the reader base and last the base part for the system's JavaScript
 * bridge (post-KitKat with evaluateJavascript, pre-KitKat otherwise). The application context,
 * page index and license are not used: the Java side always passes 0 and an empty array.
 *
 * Must be called on the main thread, like every WebView method. Returns 0 when every script was
 * handed to the view, a negative code otherwise; scripts after a failure are still run.
 */
JNIEXPORT jint JNICALL
Java_pl_mivelio_library_epubreader_internal_javascript_compatibility_JavaScript_prepareEpubReaderView(
        JNIEnv *env, jobject thiz, jobject application_context, jobject reader_view, jint page_index,
        jbyteArray license, jbyteArray android_selection_asset, jbyteArray jquery_asset,
        jbyteArray rangy_core_asset, jbyteArray rangy_serializer_asset, jbyteArray selection_asset,
        jbyteArray base_asset, jbyteArray base_pre_kitkat_asset, jbyteArray base_post_kitkat_asset)
{
    (void) thiz;
    (void) application_context;
    (void) page_index;
    (void) license;

    if (reader_view == NULL) {
        return EPUB_NATIVE_ERROR_ARGUMENTS;
    }

    int post_kitkat = get_sdk_int(env) >= API_KITKAT;

    jclass view_class = (*env)->GetObjectClass(env, reader_view);
    jmethodID evaluate_javascript = NULL;
    jmethodID load_url = NULL;
    if (post_kitkat) {
        evaluate_javascript = (*env)->GetMethodID(env, view_class, "evaluateJavascript",
                                                  "(Ljava/lang/String;Landroid/webkit/ValueCallback;)V");
        clear_exception(env);
    }
    if (evaluate_javascript == NULL) {
        load_url = (*env)->GetMethodID(env, view_class, "loadUrl", "(Ljava/lang/String;)V");
        if (load_url == NULL) {
            clear_exception(env);
            (*env)->DeleteLocalRef(env, view_class);
            return EPUB_NATIVE_ERROR_JAVA;
        }
    }
    (*env)->DeleteLocalRef(env, view_class);

    jbyteArray scripts[] = {
            jquery_asset,
            rangy_core_asset,
            rangy_serializer_asset,
            android_selection_asset,
            selection_asset,
            base_asset,
            evaluate_javascript != NULL ? base_post_kitkat_asset : base_pre_kitkat_asset
    };

    int result = EPUB_NATIVE_OK;
    size_t i;
    for (i = 0; i < sizeof(scripts) / sizeof(scripts[0]); i++) {
        if (run_script(env, reader_view, evaluate_javascript, load_url, scripts[i]) != EPUB_NATIVE_OK) {
            result = EPUB_NATIVE_ERROR_JAVA;
        }
    }
    return result;
}
