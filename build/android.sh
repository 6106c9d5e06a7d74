#!/usr/bin/env bash
# Android part of the Maven build: unpacks the AARs (classes into target/classes, res for aapt), generates R with
# Debian's aapt and packs the resources (.ap_) for Robolectric, builds the native library with gcc, and writes
# Robolectric's test_config.properties. Called by maven-antrun-plugin as: build/android.sh <target dir> <java.home>
set -euo pipefail
T=$1; JH=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/native"

unpack() {  # $1 = aar file, $2 = classes dir
  local a=$1 d="$T/aar/$(basename "$1" .aar)"
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -q -o "$d/classes.jar" -d "$2" -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*'; done || true
    # aapt v1 does not know <id name=".."/> in values files
    if [ -d "$d/res" ]; then
      grep -rl '<id name=' "$d/res" 2>/dev/null | xargs -r sed -i -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' || true
    fi
    touch "$d"
  fi
}
for a in "$T"/aars/*.aar; do [ -f "$a" ] && unpack "$a" "$T/classes"; done
for a in "$T"/test-aars/*.aar; do [ -f "$a" ] && [ ! -f "$T/aars/$(basename "$a")" ] && unpack "$a" "$T/test-classes"; done

res_args=(); pkgs=(pl.mivelio.library.epubreader)
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
# Assets: the tracked ones, the e-book reader page's libraries from the webjars, and the reader's serif font
# "SerifPublio" (reader.css loads it), a copy of a serif font of this machine. aapt takes one -A dir.
A="$T/assets"; rm -rf "$A"; mkdir -p "$A/js" "$A/fonts"
[ ! -d src/main/assets ] || cp -r src/main/assets/. "$A/"
W="$T/webjars/META-INF/resources/webjars"
cp "$W/jquery/3.7.1/jquery.min.js" "$A/js/jquerymin.js"
cp "$W/rangy/1.3.0/rangy-core.js" "$A/js/rangycore.js"
cp "$W/rangy/1.3.0/rangy-serializer.js" "$A/js/rangyserializer.js"
for style in "" -Bold; do
  f=$(find /usr/share/fonts -name "DejaVuSerif$style.ttf" -o -name "LiberationSerif${style:--Regular}.ttf" | sort | head -1)
  [ -n "$f" ] || { echo "No serif font (install fonts-dejavu-core)" >&2; exit 1; }
  cp "$f" "$A/fonts/SerifPublio$style.ttf"
done
assets=(-A "$A")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# The e-book library's native part, for the JVM that runs the app
if ls src/main/c/*.c >/dev/null 2>&1; then
  gcc -shared -fPIC -O2 -I "$JH/include" -I "$JH/include/linux" -o "$T/native/libEpubLibraryNativeLib.so" src/main/c/*.c
fi

# The stand-in shop server's certificate (for the host names in stubs/server/hosts) and the trust store of the app's JVM
S="$T/standin"
if [ ! -f "$S/trust.p12" ]; then
  mkdir -p "$S"; rm -f "$S"/*.p12 "$S"/server.crt
  hosts=$(grep -v '^#' stubs/server/hosts | tr ' ' '\n' | grep '\.' | grep -v '^127' | sed 's/^/dns:/' | paste -sd,)
  keytool -genkeypair -alias shop -keyalg RSA -keysize 2048 -validity 3650 -dname CN=shop.example -ext "SAN=$hosts" \
    -keystore "$S/server.p12" -storetype PKCS12 -storepass standin -keypass standin >/dev/null
  keytool -exportcert -alias shop -keystore "$S/server.p12" -storepass standin -file "$S/server.crt" >/dev/null
  keytool -importcert -noprompt -alias shop -file "$S/server.crt" -keystore "$S/trust.p12" -storetype PKCS12 -storepass standin >/dev/null
fi

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=pl.evdedex.publio
PROPS
echo "$T/classes:$(cat "$T/deps-cp.txt")" > "$T/cp.txt"
