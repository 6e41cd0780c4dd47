#!/usr/bin/env bash
# Links the app's res with every AAR's res against Debian's framework-res: writes R.java for the
# app and each library package (plus the extra packages given) and the binary resources apk.
set -eu
manifest=$1 res=$2 aars=$3 gen=$4 apk=$5 extra=${6:-}
shift 6 || true
args=(-S "$res")
for d in "$@"; do [ -d "$d" ] && args+=(-S "$d"); done
pkgs=$extra
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
pkgs=$(echo "$pkgs" | tr ':' '\n' | grep -v '^$' | sort -u | paste -sd: -)
rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")"
assets=()
[ -d "$(dirname "$res")/assets" ] && assets=(-A "$(dirname "$res")/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$apk" \
  --extra-packages "$pkgs" "${assets[@]}" "${args[@]}"
