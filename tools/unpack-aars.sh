#!/usr/bin/env bash
# Unpacks every AAR in $1 into $2/<name>/ and extracts its classes.jar and libs/*.jar into $3.
set -eu
src=$1 out=$2 classes=$3
mkdir -p "$out" "$classes"
for aar in "$src"/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$out/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && unzip -qo "$aar")
    # aapt 1 rejects a format on android: attrs inside declare-styleable
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's/(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g; s/(<attr) format="[^"]*"( name="android:[^"]*")/\1\2/g' {} + 2>/dev/null || true
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$classes" && unzip -qqo "$jar")
  done
done
exit 0
