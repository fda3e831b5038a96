#!/bin/bash
# Unpacks the AARs (their classes and libs/ jars into target/classes, test-only ones into target/test-classes),
# builds the resource apk and every R class with Debian's aapt, and writes the
# test_config.properties through which Robolectric finds the manifest and the resources.
# Usage: prepare.sh <target dir> <app package> <framework-res.apk>
set -e
target=$1; pkg=$2; framework=$3
root=$(cd "$(dirname "$0")/.." && pwd)
for kind in main all; do
  out=$target/classes; [ $kind = all ] && out=$target/test-classes
  mkdir -p "$out"
  for f in "$target"/aar/$kind/*.aar; do
    dir=${f%.aar}
    [ $kind = all ] && [ -d "$target/aar/main/$(basename "$dir")" ] && continue
    [ -d "$dir" ] && [ "$dir" -nt "$f" ] && continue
    rm -rf "$dir"; unzip -q -o "$f" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
  done
done
res=$target/aar-res; gen=$target/generated-sources/r
rm -rf "$res" "$gen"; mkdir -p "$res" "$gen"
args=(); packages=()
for dir in "$target"/aar/main/*/ "$target"/aar/all/*/; do
  name=$(basename "$dir")
  case $name in appcompat*|fragment*) continue ;; esac
  [ -f "$dir/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [[ -n $p && " ${packages[*]} " != *" $p "* ]] && packages+=("$p")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  [ -d "$res/$name" ] && continue
  cp -r "$dir/res" "$res/$name"
  # aapt 1 reads neither <id name="x"/> nor the API 30 attribute android:lStar, nor a format
  # given again to a framework attribute (constraintlayout)
  find "$res/$name" -name '*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item name="\1" type="id"/>#g' \
    -e '/<attr name="android:lStar"\/>/d' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  args+=(-S "$res/$name")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
  "${args[@]}" $([ -d "$root/src/main/assets" ] && echo -A "$root/src/main/assets") -I "$framework" -J "$gen" -F "$target/resources.ap_" \
  --extra-packages "$extra" > "$target/aapt.log"
# The R sources repeat every library's styleable docs once per package: drop the doc comments
find "$gen" -name R.java -exec perl -0pi -e 's#/\*\*.*?\*/\s*##gs' {} +
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
EOF
