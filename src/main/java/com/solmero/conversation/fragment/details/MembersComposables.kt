package com.solmero.conversation.fragment.details
