#!/usr/bin/env bash
# Run by Maven (generate-sources) after Ivy has put the Android libraries in target/android-libs:
# unpacks their classes into target/classes, links the app's and the AARs' resources and the
# app's assets with Debian's aapt into target/resources.ap_, compiles the R classes and writes
# the test_config.properties through which Robolectric finds the manifest and the resources.
set -euo pipefail
target=$PWD/target
libs=$target/android-libs
aars=$target/aars
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$aars" "$gen"
mkdir -p "$aars" "$gen" "$target/classes/com/android/tools"

# unzip exits with 11 when an archive holds none of the excluded names.
unpack() {
    unzip -qq -o "$1" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' \
        '*.SF' '*.RSA' 2>/dev/null || [[ $? == 11 ]]
}

res_dirs=()
packages=()
for lib in "$libs"/*; do
    # Kept as Maven test dependencies: their META-INF/services would overwrite the app's here.
    case $lib in *kotlinx-coroutines-test*|*hamcrest*|*junit-junit*) continue ;; esac
    if [[ $lib != *.aar ]]; then unpack "$lib"; continue; fi
    dir=$aars/$(basename "$lib" .aar)
    unzip -q -o "$lib" -d "$dir"
    [[ -f $dir/classes.jar ]] && unpack "$dir/classes.jar"
    for jar in "$dir"/libs/*.jar; do [[ -f $jar ]] && unpack "$jar"; done
    if [[ -d $dir/res ]]; then
        # Android 10's aapt refuses <id name=.../> and the attribute android:lStar of newer AARs.
        find "$dir/res" -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
            -e 's#android:lStar=#app:android_lStar=#g' {} +
        for f in $(grep -rl 'app:android_lStar' "$dir/res" || true); do
            grep -q 'xmlns:app=' "$f" || sed -i -E '0,/<selector/s#<selector#<selector xmlns:app="http://schemas.android.com/apk/res-auto"#' "$f"
        done
        res_dirs+=(-S "$dir/res")
    fi
    if [[ -s $dir/R.txt ]]; then
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" -A src/main/assets \
    -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
javac -nowarn -encoding UTF-8 -d "$target/classes" $(find "$gen" -name '*.java')

cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
EOF
