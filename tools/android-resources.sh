#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies put in <build dir>/aars, puts their classes on the class path, and runs
# Debian's aapt to make R (the app's and, with --extra-packages, each library's) and the resource package that
# Robolectric loads, named in test_config.properties.
set -euo pipefail
bd=$1
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$bd/aar" "$bd/classes" "$bd/generated-sources/r" "$bd/test-classes/com/android/tools"
res=(-S src/main/res)
pkgs=()
for aar in "$bd"/aars/*.aar; do
    dir="$bd/aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$bd/classes" -x 'META-INF/*'
    fi
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I "$fw" -J "$bd/generated-sources/r" --extra-packages "$extra" -F "$bd/resources.ap_"
cat > "$bd/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$bd/resources.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=com.quaviren.zanjab
PROPS
