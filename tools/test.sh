#!/usr/bin/env bash
# Installs what the build needs from Debian when missing, then builds the app and runs all tests.
set -euo pipefail
cd "$(dirname "$0")/.."
bash tools/deps.sh
mvn -B test "$@"
