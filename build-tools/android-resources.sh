#!/bin/bash
# Unpacks the AAR dependencies (copied to target/aars by maven-dependency-plugin) onto the class path,
# generates R with Debian's aapt from the app's and the libraries' resources, and tells Robolectric
# where the manifest and the packaged resources are; builds the photo-filter stand-in's (empty) native library.
set -euo pipefail
T=target
rm -rf "$T/aars-unpacked" "$T/generated-sources/r"
mkdir -p "$T/aars-unpacked" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aars-unpacked/$name"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*'
    done
    case "$name" in support-*) continue ;; esac  # the old support library lends classes only
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done
packages+=(pl.syvelia.paymentsmobile.dotpay)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" ${extra:+--extra-packages "$extra"} \
    -F "$T/resources.ap_"
mkdir -p "$T/native"
gcc -shared -fPIC -o "$T/native/libNativeImageProcessor.so" stubs/com/zomato/photofilters/NativeImageProcessor.c
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.garlaro.empikfoto
PROPS
