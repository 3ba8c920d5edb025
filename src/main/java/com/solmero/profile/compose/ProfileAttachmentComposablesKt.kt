package com.solmero.profile.compose
