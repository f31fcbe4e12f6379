#!/bin/bash
# Called by maven-antrun at generate-sources.
#  1. unzip each AAR (copied by dependency:copy-dependencies) into target/aar/<name>/
#  2. explode every AAR's classes.jar (+ libs/*.jar) into target/classes -> compile, kapt and test class paths
#  3. aapt 1: R.java for the app package and for every AAR package that has resources, plus target/resources.ap_
set -euo pipefail
BASE=$1; TARGET=$2; FRAMEWORK=$3
AARF=$TARGET/aar-files; AAR=$TARGET/aar; CLASSES=$TARGET/classes
GEN=$TARGET/generated-sources/r; OUT=$TARGET/aapt
mkdir -p "$AAR" "$CLASSES"
for f in "$AARF"/*.aar; do
  n=$(basename "$f" .aar); d=$AAR/$n
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$f" -d "$d" 'classes.jar' 'libs/*.jar' 'AndroidManifest.xml' 'R.txt' 'res/*' 2>/dev/null || true
    # aapt 1 does not know aapt2-only syntax used by newer AARs
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<attr name="android:lStar"[[:space:]]*/>##g'
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -q -o "$j" -d "$CLASSES" -x 'META-INF/*' 2>/dev/null || true
      # Kotlin needs META-INF/*.kotlin_module to see top-level functions; keep them (renamed on a clash)
      tmp=$(mktemp -d); unzip -q -o "$j" 'META-INF/*.kotlin_module' 'META-INF/services/*' -d "$tmp" 2>/dev/null || true
      mkdir -p "$CLASSES/META-INF/services"
      for km in "$tmp"/META-INF/*.kotlin_module; do
        [ -f "$km" ] || continue; b=$(basename "$km" .kotlin_module)
        if [ -f "$CLASSES/META-INF/$b.kotlin_module" ] && ! cmp -s "$km" "$CLASSES/META-INF/$b.kotlin_module"; then
          cp "$km" "$CLASSES/META-INF/${b}__$n.kotlin_module"; else cp "$km" "$CLASSES/META-INF/"; fi
      done
      for sv in "$tmp"/META-INF/services/*; do [ -f "$sv" ] && cat "$sv" >> "$CLASSES/META-INF/services/$(basename "$sv")"; done
      rm -rf "$tmp"
    done
  fi
done
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT/assets"
cp "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$AAR"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="//; s/"//')
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$OUT/AndroidManifest.xml" "${RES_ARGS[@]}" -A "$OUT/assets" \
  -I "$FRAMEWORK" -J "$GEN" -F "$TARGET/resources.ap_" \
  --extra-packages "$EXTRA"
echo "android-prep: $(ls "$AARF" | wc -l) AARs, $(find "$GEN" -name R.java | wc -l) R.java files, resources.ap_ $(stat -c %s "$TARGET/resources.ap_") bytes"
