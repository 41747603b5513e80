#!/bin/bash
# Called by exec-maven-plugin in generate-sources:  aapt.sh <basedir> <targetdir> <app.package> <framework-res.apk>
# - copies classes.jar (+libs/*.jar) of every unpacked AAR into target/classes (main) or target/test-classes (test AARs)
# - copies AAR res/ to target/aar-res/<aar>/ and patches attrs unknown to the API-29 framework-res.apk
# - runs aapt: R.java for app package + every AAR package + com.bytedance.android, and target/resources.apk (with assets)
# - writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$1; T=$2; PKG=$3; FW=$4
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/generated-test-resources/robolectric/com/android/tools"

# unzip the .aar files copied by maven-dependency-plugin:copy-dependencies (its unpack goals have no 'aar' archiver)
unaar() { # $1 = dir of .aar files, $2 = dest root
  rm -rf "$2"; mkdir -p "$2"
  for a in "$1"/*.aar; do [ -f "$a" ] && unzip -q -o "$a" -d "$2/$(basename "$a" .aar)"; done; return 0
}
unaar "$T/aar-files" "$T/aars"
unaar "$T/aar-files-test" "$T/aars-test"

unjar() { # $1 = aar dir, $2 = dest
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*' 2>/dev/null
    # kotlinc finds top-level functions (core-ktx's isVisible) through the module files
    [ -f "$j" ] && unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true
  done; return 0
}
for d in "$T"/aars/*/;      do unjar "$d" "$T/classes"; done
for d in "$T"/aars-test/*/; do unjar "$d" "$T/test-classes"; done

# AAR res: copy + patch
rm -rf "$T/aar-res"; mkdir -p "$T/aar-res"
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=(com.bytedance.android)
for d in "$T"/aars/*/; do
  n=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$T/aar-res/$n"
    RES_ARGS+=(-S "$T/aar-res/$n")
  fi
done
# patches: aapt 1 and the API-29 framework-res cannot read these as the AARs ship them
find "$T/aar-res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#'

EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$T/generated-sources/r" \
  --custom-package "$PKG" \
  --extra-packages "$EXTRA" \
  -F "$T/resources.apk"
set +x
cat > "$T/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_merged_assets=$BASE/src/main/assets
android_custom_package=$PKG
PROPS
