#!/bin/sh
# Android resources with Debian's aapt; run by Maven (antrun, generate-sources).
# In:  target/aar/*.aar  (copied by maven-dependency-plugin)
# Out: target/aar/<name>/           unpacked AARs
#      target/classes/              classes.jar (+ libs/*.jar) of every AAR, so they are on
#                                   the compile and test class paths
#      target/generated-sources/r/  R.java for the app and for every AAR's package (same ids)
#      target/resources.ap_         resource apk: resources.arsc, compiled xml, assets
set -eu
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null 2>&1 || ! command -v unzip >/dev/null 2>&1 || [ ! -f "$FW" ]; then
  apt-get install -y aapt android-framework-res unzip ||
    { apt-get update && apt-get install -y aapt android-framework-res unzip; }
fi
T=${1:-$PWD/target}
mkdir -p "$T/classes" "$T/generated-sources/r"
# classes unpacked from AARs by an earlier run go first (stale versions must not linger)
[ -f "$T/aar-classes.txt" ] && (cd "$T/classes" && xargs rm -f < "$T/aar-classes.txt")
: > "$T/aar-classes.txt"
RES="-S src/main/res"
PKGS=""
for a in "$T"/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && unzip -q -o "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF'
    unzip -Z1 "$j" | grep -v '/$' >> "$T/aar-classes.txt"
  done
  if [ -d "$d/res" ]; then
    # aapt2-only syntax in AAR values -> aapt (v1) syntax, same meaning:
    # <id name=x/> -> <item type="id" name=x/>; no format= on a styleable's android: attr
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    # forward references to ids (aapt resolves @id/x only after x was declared)
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES="$RES -S $d/res"
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  PKGS="$PKGS $p"
done
EXTRA=$(echo $PKGS | tr ' ' '\n' | sort -u | grep -vx com.smart.missals | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FW" $RES -A src/main/assets \
  -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"
