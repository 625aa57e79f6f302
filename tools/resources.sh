#!/usr/bin/env bash
# Run by the Maven build (generate-sources). Unpacks the AARs that Maven copied to target/aars:
# their classes go onto the class path (target/classes; androidx.test's into target/test-classes),
# their res/ folders go to aapt. Then Debian's aapt links src/main/res over the libraries' resources:
# R classes (the app's and each library's) into target/generated-sources/r, the resource package
# target/resources.ap_, and com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
fw=${1:-/usr/share/android-framework-res/framework-res.apk}
top=$(cd "$(dirname "$0")/.." && pwd)
t=${2:-$top/target}
mkdir -p "$t/no-sourcepath" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/aar-unpacked"
res=() pkgs=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d=$t/aar-unpacked/$name
  dest=$t/classes
  case $name in androidx.test.*) dest=$t/test-classes ;; esac
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ] || [ ! -d "$dest/META-INF" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest"
    done
    mkdir -p "$dest/META-INF"; touch "$d/.done"
  fi
  if [ -s "$d/R.txt" ]; then
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}"):com.instabug.library
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" \
  -I "$fw" -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=lynx.stock
EOF
