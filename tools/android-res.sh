#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) after maven-dependency-plugin has copied every AAR
# into target/aar-files/{main,test}/.  Unpacks them to target/aar/{main,test}/<artifact>/, then:
#  1. AAR classes.jar + libs/*.jar -> target/classes (main) / target/test-classes (test-only AARs)
#  2. Debian aapt (v1): R.java for the app and for every library package (--extra-packages),
#     and a binary resource apk (target/android/resources.ap_) for Robolectric
#  3. target/test-classes/com/android/tools/test_config.properties pointing Robolectric at them
set -euo pipefail
B=$(cd "$1" && pwd); T=$B/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }
GEN=$T/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN" "$T/classes" "$T/test-classes/com/android/tools" "$T/android"

# 0. unpack each AAR that maven-dependency-plugin copied to target/aar-files/{main,test}
for kind in main test; do
  for f in "$T"/aar-files/$kind/*.aar; do
    [ -f "$f" ] || continue
    d=$T/aar/$kind/$(basename "$f" .aar)
    [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || [ $? -eq 11 ]
  done
done

# 1. classes (a stamp keeps re-runs cheap)
for kind in main test; do
  dest=$T/classes; [ "$kind" = test ] && dest=$T/test-classes
  stamp=$T/android/classes-$kind.stamp
  [ -f "$stamp" ] && [ -d "$dest/androidx" -o "$kind" = test ] && [ -z "$(find "$T/aar/$kind" -newer "$stamp" -name '*.jar' 2>/dev/null | head -1)" ] && continue
  for d in "$T"/aar/$kind/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF'
    done
  done
  touch "$stamp"
done

# 2. resources: make the AARs' values (written for aapt2) acceptable to aapt v1
FW_ATTRS=$T/android/framework-attrs.txt
[ -s "$FW_ATTRS" ] || aapt dump resources "$FW" | sed -n 's#.*spec resource 0x0101[0-9a-f]* android:attr/\([A-Za-z0-9_]*\).*#\1#p' | sort -u > "$FW_ATTRS"
for d in "$T"/aar/main/*/ "$T"/aar/test/*/; do
  [ -d "$d/res" ] && [ ! -f "$d/.patched" ] && FW_ATTRS=$FW_ATTRS python3 "$B/tools/patch-aar-res.py" "$d/res" && touch "$d/.patched"
done
S=(); P=()
for d in "$T"/aar/main/*/ "$T"/aar/test/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  [ -d "$d/res" ] && S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && P+=("$pkg=$d/R.txt")
done
ASSETS=$B/src/main/assets; A=(); [ -d "$ASSETS" ] && A=(-A "$ASSETS")
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${S[@]}" "${A[@]}" \
  -I "$FW" -J "$GEN" --output-text-symbols "$T/android" --extra-packages com.norbelia.total:unnamed:res \
  -F "$T/android/resources.ap_"
# library R classes: only each library's own symbols (its R.txt), ids from the app's R.txt
python3 "$B/tools/gen-lib-r.py" "$T/android/R.txt" "$GEN" "${P[@]}"

# 3. Robolectric binary-resources config
{
  echo "android_merged_manifest=$B/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$T/android/resources.ap_"
  [ -d "$ASSETS" ] && echo "android_merged_assets=$ASSETS"
  echo "android_custom_package=$(tr '\n' ' ' < "$B/src/main/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')"
} > "$T/test-classes/com/android/tools/test_config.properties"
echo "android-res: ${#S[@]} -S args, ${#P[@]} library R packages"
