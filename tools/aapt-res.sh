#!/usr/bin/env bash
# 1. Unpacks every AAR that maven-dependency-plugin copied to $TARGET/aar-files into $TARGET/aar/<name>/
#    and extracts its classes.jar (+ libs/*.jar) into $TARGET/classes (so kotlinc, javac and surefire see them).
# 2. Runs Debian's aapt (v1) over the app's res/ plus the res/ of every unpacked AAR:
#  - writes R.java for the app package and every AAR package into $TARGET/filtered-src
#  - writes the binary resource APK $TARGET/resources.apk (what Robolectric loads in binary mode)
#  - writes $TARGET/test-classes/com/android/tools/test_config.properties pointing Robolectric at it
# usage: aapt-res.sh <basedir> <targetdir> <app.package>
set -euo pipefail
BASE=$1; TARGET=$2; APP_PKG=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR_DIR=$TARGET/aar
GEN=$TARGET/filtered-src
APK=$TARGET/resources.apk
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

unz() { # unz <zip> <destdir>  (unzip if present, else the JDK's jar tool)
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qq -o "$1" -d "$2"
  else (cd "$2" && "${JAVA_HOME:+$JAVA_HOME/bin/}jar" xf "$1"); fi
}
CLASSES=$TARGET/classes
mkdir -p "$AAR_DIR" "$CLASSES"
n=0
for f in "$TARGET"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d=$AAR_DIR/$(basename "$f" .aar)
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ] || [ ! -f "$CLASSES/.aar-classes-$(basename "$f")" ]; then
    rm -rf "$d"; unz "$f" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unz "$(cd "$(dirname "$j")" && pwd)/$(basename "$j")" "$CLASSES"; done
    # AGP-written values.xml uses forms aapt v1 rejects: <id name=".."/> shorthand, and
    # format="..." on android: attrs inside declare-styleable ("already been defined")
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      # forward references to ids declared later in the same layout (aapt2 allows, aapt v1 does not)
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.unpacked" "$CLASSES/.aar-classes-$(basename "$f")"
    n=$((n+1))
  fi
done
echo "aar: unpacked $n AAR(s) into $AAR_DIR and their classes into $CLASSES"

res_args=(-S "$BASE/src/main/res")
pkgs=()
# AAR order: sorted by name is deterministic; overlapping resource names between libraries are rare
for d in $(ls -d "$AAR_DIR"/*/ 2>/dev/null | sort); do
  d=${d%/}
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then pkgs+=("$p"); fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

mkdir -p "$GEN" "$TARGET/assets"
asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version 21 --target-sdk-version 29 \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$APK"
set +x
cfg=$TARGET/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_resource_apk=$APK
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=${BASE}/src/main/assets
android_custom_package=$APP_PKG
PROPS
echo "aapt: R.java for $APP_PKG + ${#pkgs[@]} library packages; $APK"
