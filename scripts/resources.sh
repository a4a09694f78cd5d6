#!/usr/bin/env bash
# Unpacks the AARs (target/aar-files) into target/aar, puts their classes and R into target/classes, and makes R.java for the app's R packages and every AAR's package, and the resource package
# (target/resources.apk) that Robolectric loads, with Debian's aapt2.
# Usage: resources.sh <project dir> <build dir>
set -euo pipefail
base=$1; out=$2
fw=/usr/share/android-framework-res/framework-res.apk
flat=$out/aapt/flat; gen=$out/generated-sources/r; cfg=$out/test-config
rm -rf "$flat" "$gen"; mkdir -p "$flat" "$gen" "$cfg/com/android/tools"
# The R packages that the app's own files import, one per old module.
pkgs=com.hjq.shape:com.garrilix.answer:com.garrilix.bsdn:com.garrilix.feed:com.common.withdraw:com.garrilix.common:com.common.setting:com.garrilix.permission:com.garrilix.ad.msdk:com.example.library_mvvm
overlays=()
# Kotlin finds the AARs' top-level functions through their META-INF/*.kotlin_module files.
stamp=2
[ "$(cat "$out/aar/.stamp" 2>/dev/null)" = "$stamp" ] || rm -rf "$out/aar"
mkdir -p "$out/aar" "$out/classes"; echo "$stamp" > "$out/aar/.stamp"
for f in "$out"/aar-files/*.aar; do
  d=$out/aar/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d "$out/classes"
    done
  fi
done
for aar in "$out"/aar/*/; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs=$pkgs:$p
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    n=$(basename "$aar")
    aapt2 compile --dir "$aar/res" -o "$flat/$n.zip"
    overlays+=(-R "$flat/$n.zip")
  fi
done
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt2 link -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" "${overlays[@]}" -R "$flat/app.zip" \
  "${assets[@]}" --auto-add-overlay --extra-packages "$pkgs" --java "$gen" -o "$out/resources.apk"
# R is compiled here, so that the Kotlin and Java compilers read it as classes.
find "$gen" -name R.java > "$out/aapt/r-sources"
javac -nowarn -encoding UTF-8 --release 17 -d "$out/classes" @"$out/aapt/r-sources"
cat > "$cfg/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.apk
android_merged_assets=$base/src/main/assets
android_custom_package=com.garrilix.walk
PROPS
