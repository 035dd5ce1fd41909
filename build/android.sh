#!/usr/bin/env bash
# Unpacks each AAR (copied to <target>/aar-files): its classes go into <target>/classes, which is on the
# compile and test class path, its res to aapt. aapt makes R.java for the app, its own extra packages and
# every AAR's package, and packs the resource apk that Robolectric loads (test_config.properties).
# Usage: build/android.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1; framework=$2
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
res=(-S src/main/res)
packages=com.sytavik.apollo:com.duanqu.qupaicustomuidemo
mkdir -p "$target/classes"
for file in "$target"/aar-files/*.aar; do
    aar="$target/aars/$(basename "$file" .aar)"
    if [ ! -d "$aar" ]; then
        mkdir -p "$aar" && unzip -q -o "$file" -d "$aar"
        [ -f "$aar/classes.jar" ] && unzip -q -o "$aar/classes.jar" -d "$target/classes"
    fi
    [ -d "$aar/res" ] && res+=(-S "$aar/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I "$framework" \
    -J "$target/generated-sources/r" --extra-packages "$packages" \
    -F "$target/resources.ap_"
# Stand-ins for the video engine's three native libraries, which MyApplication loads: empty shared
# objects built here for this machine (surefire puts <target>/native on java.library.path).
mkdir -p "$target/native"
for lib in gnustl_shared qupai-media-thirdparty qupai-media-jni; do
    [ -f "$target/native/lib$lib.so" ] || gcc -shared -fPIC -x c -o "$target/native/lib$lib.so" /dev/null
done
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.midenix.peanut
PROPS
