#!/usr/bin/env bash
# Explodes the AARs that maven-dependency-plugin copied to target/aars, extracts their classes.jar
# into target/classes (so javac and surefire see them without any extra class-path entry), and runs Debian's aapt (aapt1) over app + library resources:
#   -> target/generated-sources/aapt/**/R.java  (app R + one R per library package)
#   -> target/resources.ap_                      (compiled resources for Robolectric)
# Usage: tools/aapt.sh <project basedir> <path to the JDK jar tool> [build directory]
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
JAR=${2:-jar}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=${3:-$BASE/target}
AARS=$T/aars
GEN=$T/generated-sources/aapt
CLS=$T/classes

rm -rf "$GEN" && mkdir -p "$GEN" "$CLS"
res_args=() ; pkgs=()
for aar in "$AARS"/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && mkdir -p "$d"
  (cd "$d" && "$JAR" xf "$aar")
  [ -f "$d/classes.jar" ] && (cd "$CLS" && "$JAR" xf "$d/classes.jar")
  for l in "$d"/libs/*.jar; do [ -f "$l" ] && (cd "$CLS" && "$JAR" xf "$l"); done
  # aapt1 does not know the aapt2 shorthand <id name="x"/>: rewrite it as <item type="id">
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
    # aapt1 treats <attr format=".." name="android:x"/> inside a styleable as a redefinition
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    # aapt1 rejects forward references @id/x to ids declared later in the same file
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  fi
  # library package = package attribute of the AAR's manifest
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  # only libraries that have resources need an R class / a -S dir
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
done

asset_args=() ; [ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")
# R packages the code names for resources the app itself holds
pkgs+=(com.baidu.navisdk.embed androidx.media com.just.agentweb)
extra=$(IFS=:; echo "${pkgs[*]}")
set -x
aapt package -f -m --auto-add-overlay \
  --extra-packages "$extra" \
  -J "$GEN" \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  ${asset_args[@]+"${asset_args[@]}"} \
  -I "$FRAMEWORK_RES" \
  -F "$T/resources.ap_"
